/*
 * Forwards to LogUtils behind a set of static methods shaped like android.util.Log, each returning
 * 0. The tag argument is never passed on. LogUtils receives only the message, except in w(tag, tr)
 * and e(tag, msg, tr), which log the text built by getStackTraceString instead.
 */
package com.zaldemex.intercom.utils;

import com.blankj.utilcode.util.LogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

/*  
 * 日志级别：  
 *   
 * d 调试  
 * v 冗余  
 * e 错误  
 * i 信息  
 * w 警告  
 *  
 */
public class Logger {
       
       /**
        * Returns an empty string for null or when any throwable in the cause chain is an
        * UnknownHostException; otherwise returns the full printed stack trace of tr, causes
        * included.
        */
       public static String getStackTraceString(Throwable tr) {  
           if (tr == null) {  
               return "";  
           }
           // No stack trace when any cause is an UnknownHostException
           Throwable t = tr;  
           while (t != null) {  
               if (t instanceof UnknownHostException) {  
                   return "";  
               }  
               t = t.getCause();  
           }  
           StringWriter sw = new StringWriter();  
           PrintWriter pw = new PrintWriter(sw);  
           tr.printStackTrace(pw);  
           return sw.toString();  
       }
   	
    
    public static int v(String tag, String msg) {
    	LogUtils.v(msg);
    	return 0;
    }
    /**
     * The throwable is not logged here; only msg reaches LogUtils.
     */
    public static int v(String tag, String msg, Throwable tr) {
       LogUtils.v(msg);
       return 0;  
    }
   
    public static int d(String tag, String msg) { 
    	LogUtils.d(msg);
		return 0;
    }
    
    public static int d(String tag, String msg, Throwable tr) {
    	LogUtils.d(msg);
    	return 0;
    }
    
    public static int i(String tag, String msg) {
    	LogUtils.i(msg);
    	return 0;
    }
    public static int i(String tag, String msg, Throwable tr) {
    	LogUtils.i(msg); 
    	return 0;  
    }
   
    public static int w(String tag, String msg) {
    	LogUtils.w(msg);
    	return 0;
    }
    public static int w(String tag, String msg, Throwable tr) {  
    	LogUtils.w(msg); 
    	return 0;  
    }

    public static int w(String tag, Throwable tr) {  
    	LogUtils.w(Logger.getStackTraceString(tr)); 
    	return 0;  
    }
    
    public static int e(String tag, String msg) {  
    	LogUtils.e(msg);
    	return 0;
    }  
    public static int e(String tag, String msg, Throwable tr) {  
    	// Only the stack trace text is logged, not msg, so a null tr or an UnknownHostException
    	// cause logs an empty string.
    	LogUtils.e(Logger.getStackTraceString(tr)); 
    	return 0;  
    }  
}
