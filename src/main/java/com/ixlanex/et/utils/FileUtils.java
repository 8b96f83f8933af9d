/*
 * Copies bytes from an app asset or a file into another file, and encodes a file as a Base64
 * string, using plain streams and 1 KB buffers. copyFromAssetsToFilePath and fileToBase64 catch
 * I/O errors and only print them, while copyFile passes them to its caller; LibUtil relies on
 * copyFile to stage a library before loading it.
 */
package com.ixlanex.et.utils;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	/** 
    * 将Asset中的文件拷贝至指定路径 
    *  
    * @param context 
    * @param assetsName 
    *            Asset文件名 
    * @param filePath 
    *            指定路径名 
    * @param overwrite 
    *            是否覆盖已存在的文件 
    */ 
   public static void copyFromAssetsToFilePath(Context context, 
           String assetsName, String filePath, boolean overwrite) 
   { 
        // With overwrite false an existing file is left untouched; with true the FileOutputStream
        // below truncates it and writes over it.
        File file = new File(filePath); 
        if (!overwrite && file.exists()) 
        { 
            return; 
        } 

        FileOutputStream fos = null; 
        InputStream is = null; 
        try 
        { 
            is = context.getResources().getAssets().open(assetsName); 
            fos = new FileOutputStream(filePath); 
            byte[] buffer = new byte[1024]; 
            int byteCount; 
            // Copies until read returns -1; errors are only printed, so the method returns
            // normally whether or not the copy finished.
            while ((byteCount = is.read(buffer, 0, buffer.length)) >= 0) 
                fos.write(buffer, 0, byteCount); 
        } catch (FileNotFoundException e) 
        { 
            e.printStackTrace(); 
        } catch (IOException e) 
        { 
            e.printStackTrace(); 
        } finally 
        { 
            if (fos != null) 
                try 
                { 
                    fos.close(); 
                } catch (IOException e) 
                { 
                    e.printStackTrace(); 
                } 
            if (is != null) 
                try 
                { 
                    is.close(); 
                } catch (IOException e) 
                { 
                    e.printStackTrace(); 
                } 
         } 
    }
   //将文件内容转为Base64字符串，读取失败时返回null
   public  static String fileToBase64(final File file) {
	    // Stays empty for a missing path or a directory, and becomes null only when opening or
	    // reading throws.
	    String base64 = "";
	    if(file.exists() && !file.isDirectory()){
	        InputStream in = null;
	        try {
	            in = new FileInputStream(file);
	            // available() stands in for the file size; read may fill fewer bytes, so only the
	            // returned length is encoded, and an empty file gives length 0 and an empty
	            // string.
	            byte[] bytes = new byte[in.available()];
	            int length = in.read(bytes);
	            base64 = Base64.encodeToString(bytes, 0, length,Base64.DEFAULT);
	        } catch (IOException e) {
	            e.printStackTrace();
	            base64 = null;
	        } finally {
	            if (in != null) {
	                try {
	                    in.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }
	        }
	    }
	    return base64;
	}
   /**
	 * 拷贝文件
	 * 
	 * @param source
	 * @param target
	 * @throws IOException
	 */
	public final static  void copyFile(final File source,final  File target) throws IOException {
		// source is opened before the try, so a missing source throws FileNotFoundException before
		// target is opened or truncated.
		FileInputStream in = new FileInputStream(source);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(target);
			byte[] buff = new byte[1024];
			int n;
			while ((n = in.read(buff)) != -1) {
				out.write(buff, 0, n);
			}
		} finally {
			// The nested finally still closes out when closing in throws.
			try {
				in.close();
			} finally {
				if (out != null) {
					out.close();
				}
			}
		}
	}
   	
}
