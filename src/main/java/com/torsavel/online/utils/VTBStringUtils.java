/*
 * Static text helpers: reading an asset as UTF-8 text, giving the storage-permission explanation
 * shown before the album opens, and re-encoding a string through UTF-8 bytes.
 */
package com.torsavel.online.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class VTBStringUtils {

    // The text of an asset file (UTF-8).
    public static String getJson(String assetPath, Context context) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetPath), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops the line ending, and every line, the last included, gets a '\n',
                // so "\r\n" endings come back as '\n' alone.
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            // A missing asset or a read error is only printed, and the caller gets whatever was
            // read before it, possibly an empty string.
            e.printStackTrace();
        }
        return sb.toString();
    }

    // Shown when the storage permission is needed.
    public static String getPersmissionsPrompt(Context context) {
        return "存储权限用于选择本地图片作封面、选择本地文本文件作文章，不会用于其他用途。";
    }

    public static String toUtf8(String str) {
        return new String(str.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }
}
