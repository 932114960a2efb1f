// Stand-in for libjingle/WebRTC MediaConstraints (io.pristine:libjingle:11139 needs native code): key/value options.
package org.webrtc;

import java.util.LinkedList;
import java.util.List;

public class MediaConstraints {

    public static class KeyValuePair {
        private final String key;
        private final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public final List<KeyValuePair> mandatory = new LinkedList<>();
    public final List<KeyValuePair> optional = new LinkedList<>();

    /** True when a mandatory (else optional) pair sets the key to "true". */
    boolean isTrue(String key) {
        List<KeyValuePair> pairs = new LinkedList<>(mandatory);
        pairs.addAll(optional);
        for (KeyValuePair pair : pairs) {
            if (pair.getKey().equals(key)) {
                return "true".equals(pair.getValue());
            }
        }
        return false;
    }
}
