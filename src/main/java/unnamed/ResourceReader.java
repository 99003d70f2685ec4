package unnamed;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

class ResourceReader {

    /**
     * Opens a class-path resource (pinyin4j's jar holds /pinyindb/*), buffered because Sparta's
     * parser needs mark().
     */
    static InputStream openResource(String name) throws FileNotFoundException {
        InputStream in = ResourceReader.class.getResourceAsStream(name);
        if (in == null) {
            throw new FileNotFoundException(name);
        }
        return new BufferedInputStream(in);
    }
}
