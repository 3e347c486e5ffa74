// Stand-in for the Approov SDK's ByteDecoder (not served): the bytes of a Base64 text, or null when the text is
// not Base64.
package com.ralrarex.approovsdk;

import android.util.Base64;

public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static byte[] decode(String text) {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
