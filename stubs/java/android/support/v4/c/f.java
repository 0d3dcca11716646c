/* Stand-in for the obfuscated support library map that SearchFetchHolder makes. */
package android.support.v4.c;

public class f<K, V> extends java.util.HashMap<K, V> {
}
