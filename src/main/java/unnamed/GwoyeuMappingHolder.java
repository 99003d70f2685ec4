/*
 * Holds the single GwoyeuMappingLoader, which the JVM creates on first access to this class.
 */
package unnamed;

class GwoyeuMappingHolder {
    static final GwoyeuMappingLoader INSTANCE = new GwoyeuMappingLoader();
}
