/* Stand-in for the obfuscated Volley response listener; com.a.a.a.n hands it the answer. */
package com.a.a;

public interface v {

	void a(Object result);

}
