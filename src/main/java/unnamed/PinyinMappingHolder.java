/*
 * Holds the single PinyinMappingLoader, which the JVM creates on first access to this class.
 */
package unnamed;

class PinyinMappingHolder {
          static final PinyinMappingLoader INSTANCE = new PinyinMappingLoader();
      }
