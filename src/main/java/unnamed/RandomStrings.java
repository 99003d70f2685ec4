/*
 * Builds random strings of a requested length from digits and ASCII letters using
 * java.util.Random. A size of zero or less gives an empty string.
 */
package unnamed;

import java.util.Random;

public class RandomStrings {

   /**
    * 产生指定长度的随即字符串
    *
    * @return String
    */
   public static String randomAlphanumeric(int size) {
       // 定义一个StringBuffer对象
       StringBuffer sb = new StringBuffer();
       // 定义一个字符串
       String str = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
       // 定以一个随机对象
       Random r = new Random();
       // 定义变量存放循环中产生的索引
       int number;
       // 使用for循环产生一个字符串
       for (int i = 0; i < size; i++) {
           // 产生一个小于字符串长度的数字
           number = r.nextInt(str.length());
           // 将上面产生的number字符作为索引获取其中的字符
           char ch = str.charAt(number);
           // 将单个的字符拼接成字符串
           sb.append(ch);
       }
       // 将StringBuffer返回String
       return sb.toString();
   }  
   /**
    * Lowercasing after drawing from all 62 characters makes each letter twice as likely as each
    * digit. Both cases of a letter fold onto it, 2 in 62, while each digit keeps 1 in 62.
    */
   public static String randomLowerAlphanumeric(int size) {
     return randomAlphanumeric(size).toLowerCase();

   }
}
