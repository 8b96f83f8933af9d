/*
 * Renders a throwable's stack trace as a string. It returns an empty string for null input, or if
 * printing the trace throws.
 */
package com.zaldemex.ble.utils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class DumpUtils {
    public String dumpStackTrace(Throwable throwable) {
        String info = "";
        if (throwable == null) {
            return info;
        }
        StringWriter stringWriter = null;
        PrintWriter printWriter = null;
        try {
            stringWriter = new StringWriter();
            printWriter = new PrintWriter(stringWriter);
            // The trace is written through the PrintWriter into the StringWriter's in-memory
            // buffer, which is read on the next line.
            throwable.printStackTrace(printWriter);
            info = stringWriter.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (printWriter != null) {
                printWriter.close();
            }
            if (stringWriter != null) {
                try {
                    // Closing a StringWriter has no effect, but the method declares IOException,
                    // so the catch is needed.
                    stringWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return info;
    }
}
