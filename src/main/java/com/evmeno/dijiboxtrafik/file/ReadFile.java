/*
 * Reads a raw resource, given by its resource id, line by line into one string and returns it, or
 * returns an empty string if reading throws IOException. The reader is closed in the finally block
 * on both paths.
 */
package com.evmeno.dijiboxtrafik.file;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ReadFile {
    public static String readFile(Activity _thisActivity, int fileID){

        String jsonStr = "";

        BufferedReader r = null;
        try {
            r = new BufferedReader(new InputStreamReader(_thisActivity.getResources().openRawResource(fileID)));
            StringBuilder total = new StringBuilder();
            String line;
            while ((line = r.readLine()) != null) {
                // readLine strips line endings, so '\n' is appended after every line. The result
                // always ends with a newline when the resource has any lines, even if the resource
                // itself did not.
                total.append(line).append('\n');
            }
            jsonStr = new String(total);
        } catch (IOException e) {
            jsonStr = "";
        } finally {
            if(r != null){
                try {
                    r.close();
                } catch (IOException e) {
                    // kapatma hatası yok sayılır
                }
            }
        }

        return jsonStr;
    }
}
