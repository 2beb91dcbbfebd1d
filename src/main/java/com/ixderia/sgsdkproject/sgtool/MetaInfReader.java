package com.ixderia.sgsdkproject.sgtool;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Flags written into the META-INF folder of the app's own APK (files META-INF/SG_DEBUG and
 * META-INF/SG_TEST_S, whose text is the value), so that a build can be switched without touching
 * the manifest.
 */
public class MetaInfReader {

	/** The text of META-INF/SG_DEBUG, or null when the APK has no such file. */
	public static String getDebugEnable(Context context) {
		return read(context, "META-INF/SG_DEBUG");
	}

	/** True when META-INF/SG_TEST_S says "true". */
	public static boolean isTestServer(Context context) {
		String value = read(context, "META-INF/SG_TEST_S");
		return value != null && "true".equals(value.trim());
	}

	private static String read(Context context, String name) {
		// sourceDir is the installed base APK. The entry is read from the zip without extracting
		// anything.
		try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
			ZipEntry entry = apk.getEntry(name);
			if (entry == null) {
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (InputStream in = apk.getInputStream(entry)) {
				byte[] buffer = new byte[1024];
				// read gives -1 at the end of the stream. 0 only happens for an empty buffer, so
				// testing > 0 ends the loop correctly.
				for (int n; (n = in.read(buffer)) > 0; ) {
					out.write(buffer, 0, n);
				}
			}
			// Trimmed, so a file holding "true" followed by a newline still matches.
			return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
		} catch (Exception e) {
			// An unreadable APK or entry gives null, the same as a missing file.
			return null;
		}
	}
}
