/* Stand-in for the obfuscated Volley error listener; com.a.a.a.n calls it on failure. */
package com.a.a;

public interface u {

	void a();

}
