package com.cynevel.sdk.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class SDKTools {

    /**
     * The id of a resource of the app's package found by name, or 0 when there is none.
     */
    public static int getResource(Context pContext, String pName, String pType) {
        // Resource ids are never 0, so 0 marks a name that is not found.
        return pContext.getResources().getIdentifier(pName, pType, pContext.getPackageName());
    }

    /**
     * The text of a file under assets/, or null when it cannot be read.
     */
    public static String readAssets(Context pContext, String pFileName) {
        // try-with-resources closes the stream on every path, including failures.
        try (InputStream in = pContext.getAssets().open(pFileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read gives -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoded as UTF-8 only once all bytes are in, so a character split across two reads
            // stays whole.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            SGDebug.print_e("assets/" + pFileName + " not read: " + e);
            return null;
        }
    }
}
