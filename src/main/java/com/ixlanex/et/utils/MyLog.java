/*
 * Sends messages to the Android log and hands each one to SDKHandler.io as a lambda that appends
 * it to a dated text file under MYLOG_PATH_SDCARD_DIR; nothing happens while MYLOG_ENABLE is
 * false. The file name is the current yyyy-MM-dd date plus MYLOGFILEName, so buildNewLog changes
 * the name for every later write. delFile builds a name the same way for the date
 * SDCARD_LOG_FILE_SAVE_DAYS days back and deletes that file.
 */
package com.ixlanex.et.utils;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 自定义日志 工具类
 * 
 */
public class MyLog
{
	
	// 日志总开关
	public static Boolean	MYLOG_ENABLE		   = false;
	// 日志文件保存目录
	public static  String  MYLOG_PATH_SDCARD_DIR  = "/sdcard/xy/core/log/";
	// 保存的时间天数
	private static int		SDCARD_LOG_FILE_SAVE_DAYS        = 0;
	// 日志类型
	private static char	MYLOG_TYPE = 'v';
	// 日志文件名后缀
	private static String	MYLOGFILEName   = ".txt";
	// 日志行时间格式
	private static SimpleDateFormat	   myLogSdf	   = new SimpleDateFormat(
																"yyyy-MM-dd HH:mm:ss:SSS");
	// 日志文件名日期格式
	private static SimpleDateFormat logfile = new SimpleDateFormat("yyyy-MM-dd");
	
	public static void d(String tag, Object log)
	{
		// log.toString() runs before the enabled check, so a null log throws even when logging is
		// off.
		log(tag, log.toString(), 'd');
	}
	
	public static void e(String tag, Object log)
	{
		log(tag, log.toString(), 'e');
	}
	
	public static void e(String tag, Object log, Exception e)
	{
		log(tag, log.toString() + "\n" + Log.getStackTraceString(e), 'e');
	}
	
	public static void i(String tag, Object log)
	{
		log(tag, log.toString(), 'i');
	}

	public static void v(String tag, Object log)
	{
		log(tag, log.toString(), 'v');
	}
	
	public static void w(String tag, Object log)
	{
		log(tag, log.toString(), 'w');
	}

	public static void d(String tag, String text)
	{
		log(tag, text, 'd');
	}

	public static void buildNewLog(){
		// Later writes go to "<date>-<millis>.txt", starting a new file within the same day.
		MYLOGFILEName = "-"+System.currentTimeMillis()+".txt";
	}
	
	public static void i(String tag, String text)
	{
		log(tag, text, 'i');
	}
	
	public static void v(String tag, String text)
	{
		log(tag, text, 'v');
	}
	
	public static void w(String tag, String text)
	{
		log(tag, text, 'w');
	}
	
	public static void e(String tag, String text)
	{
		log(tag, text, 'e');
	}

	/**
	 * 删除制定的日志文件
	 */
	public static void delFile() {
		// With SDCARD_LOG_FILE_SAVE_DAYS at 0 this names today's file.
		String needDelFiel = logfile.format(getDateBefore());
		File file = new File(MYLOG_PATH_SDCARD_DIR, needDelFiel + MYLOGFILEName);
		if (file.exists()) {
			file.delete();
		}
	}
	
	/**
	 * 得到现在时间前的几天日期，用来得到需要删除的日志文件名
	 */
	private static Date getDateBefore()
	{
		Date nowtime = new Date();
		Calendar now = Calendar.getInstance();
		now.setTime(nowtime);
		// Calendar rolls a day below 1 back into the previous month, so the subtraction works
		// across month starts.
		now.set(Calendar.DATE, now.get(Calendar.DATE) - SDCARD_LOG_FILE_SAVE_DAYS);
		return now.getTime();
	}
	
	/**
	 * 根据tag, msg和等级，输出日志
	 * 
	 * @param tag
	 * @param msg
	 * @param level
	 */
	private static void log(String tag, String msg, char level)
	{
		if (MYLOG_ENABLE)
		{
			// With MYLOG_TYPE 'v' every level reaches its own Log method; for another type, a
			// level it does not admit is not dropped but falls to Log.v and is still written to
			// the file.
			if ('e' == level && ('e' == MYLOG_TYPE || 'v' == MYLOG_TYPE))
			{ // 输出错误信息
				Log.e(tag, msg);
			}
			else if ('w' == level && ('w' == MYLOG_TYPE || 'v' == MYLOG_TYPE))
			{
				Log.w(tag, msg);
			}
			else if ('d' == level && ('d' == MYLOG_TYPE || 'v' == MYLOG_TYPE))
			{
				Log.d(tag, msg);
			}
			else if ('i' == level && ('d' == MYLOG_TYPE || 'v' == MYLOG_TYPE))
			{
				Log.i(tag, msg);
			}
			else
			{
				Log.v(tag, msg);
			}
			
			String finalTag = tag,finalMsg= msg;
			char finalLevel =level;
			// The file line keeps the caller's level letter, not the Log method chosen above.
			SDKHandler.io(()->{
				// 写入文件
				writeLogtoFile(String.valueOf(finalLevel), finalTag, finalMsg);
			});
		}
	}

	/**
	 * 打开日志文件并写入日志
	 * 
	 * @param mylogtype
	 * @param tag
	 * @param text
	 */
	private static void writeLogtoFile(String mylogtype, String tag, String text)
	{// 新建或打开日志文件
		File dir = new File(MYLOG_PATH_SDCARD_DIR);
		// The result of mkdirs is not checked; a missing directory later surfaces as an
		// IOException that is caught below.
		if (!dir.exists())
			dir.mkdirs();
		Date nowtime = new Date();
		String needWriteFiel = logfile.format(nowtime);
		String needWriteMessage = myLogSdf.format(nowtime) + "    " + mylogtype + "    "
											+ tag + "    " + text;
		File file = new File(MYLOG_PATH_SDCARD_DIR, needWriteFiel + MYLOGFILEName);
		Writer writer = null;
		try
		{
			if (!file.exists())
			{
				file.createNewFile();
			}
			// 打开一个写文件器，构造函数中的第二个参数true表示以追加形式写文件
			writer = new FileWriter(file, true); // 保存日志
			BufferedWriter out = new BufferedWriter(writer);
			out.write(needWriteMessage);
			out.newLine();
			// The flush pushes the buffered line through before writer is closed in the finally.
			out.flush();
		}
		catch (IOException e)
		{
			try
			{
				if (writer != null)
					writer.close();
			}
			catch (IOException e1)
			{
			}
		}
		finally
		{
			try
			{
				if (writer != null)
					writer.close();
				writer = null;
			}
			catch (IOException e)
			{
			}
		}
	}

}
