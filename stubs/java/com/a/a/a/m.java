/* Stand-in for the obfuscated Volley cache interface that SearchFetchHolder implements. */
package com.a.a.a;

public interface m {
}
