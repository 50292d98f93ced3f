/*
 * Performs a blocking HTTP GET on the given URL and returns the response body as text, or an empty
 * string when the status is not 200 or the request fails before any line is read.
 */
package com.hr.sxzx.utils;

import android.content.Context;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 此类介绍：网络HttpURLConnection工具类
 */
public class HttpConnectionUtils {

    /**
     * Reads the body line by line and appends a newline after each line, so a body with lines a
     * and b comes back as a, newline, b, newline.
     */
    public static String getResultData(Context mContext, String url) {
        HttpURLConnection conn = null;
        InputStreamReader in = null;
        BufferedReader bfr = null;
        String result = "";
        try {
            URL requestURL = new URL(url);
            conn = (HttpURLConnection) requestURL.openConnection();
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                in = new InputStreamReader(conn.getInputStream());
                //将获取的输入流填充到字符流
                bfr = new BufferedReader(in);
                String data = null;
                while ((data = bfr.readLine()) != null) {
                    result += data + "\n";
                }
            } else {
                // A non-200 status shows a short toast using the passed Context and leaves the
                // result empty.
                Toast.makeText(mContext,"获取数据失败",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL or an I/O error, is only logged, and whatever
            // lines were read before it are returned.
            e.printStackTrace();
        } finally {
            // Disconnects first, then closes the reader chain; a failure while closing is logged
            // and does not change the returned text.
            if (conn != null) {
                conn.disconnect();
            }
            try {
                if (in != null) {
                    in.close();
                }
                if (bfr != null) {
                    bfr.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
