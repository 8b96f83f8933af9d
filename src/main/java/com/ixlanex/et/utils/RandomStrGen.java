/*
 * Builds random strings from 62 letters and digits. Each character is picked independently with a
 * new Random; a length of zero or less returns "".
 */
package com.ixlanex.et.utils;

import java.util.Random;

public class RandomStrGen {
    private RandomStrGen(){}

    public static String getRandomString(int length){
        String str="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random=new Random();
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<length;i++){
            int number=random.nextInt(62);//62是因为这儿是62个字符
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }
}
