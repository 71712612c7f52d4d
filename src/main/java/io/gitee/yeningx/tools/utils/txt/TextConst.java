/*
 * Shared string constants for the tab-separated text format that TextWriter writes and TextReader
 * reads back. DataType holds the type names both sides compare, case-insensitively, to pick a
 * conversion. Split holds the line and field separators plus the marker strings that stand in for
 * a newline or tab inside a value. Default holds the UTF-8 encoding and the date-time pattern used
 * for every date type.
 */
package io.gitee.yeningx.tools.utils.txt;

public interface TextConst {

    interface DataType {
        /** <h2>布尔类型</h2>
         */
        String Boolean = "boolean";

        /** <h2>整形</h2>
         */
        String Int = "int";

        /** <h2>长整型</h2>
         */
        String Long = "long";

        /** <h2>单精度浮点数</h2>
         */
        String Float = "float";

        /** <h2>双精度浮点数</h2>
         */
        String Double = "double";

        /** <h2>大数值</h2>
         */
        String Decimal = "decimal";

        /** <h2>字符串</h2>
         */
        String String = "string";

        /** <h2>时间/日期</h2>
         */
        String Date = "date";

        /** <h2>本地日期</h2>
         */
        String LocalDate = "localdate";

        /** <h2>本地时间</h2>
         */
        String LocalDateTime = "localdatetime";
    }

    /**
     * 文件内容时，一般用于换行的字符串
     */
    interface Split {
        /** <h2>换行符</h2>
         */
        String LineSplit = "\n";

        /** <h2>字段间分隔符</h2>
         */
        String DataSplit = "\t";

        /** <h2>替换字符串的换行符</h2>
         */
        String ConvertN = "&@!n@&";

        /** <h2>替换字符串的分隔符</h2>
         */
        String ConvertT = "&@!t@&";
    }

    interface Default {
        /** <h2>默认的文件编码</h2>
         */
        String TextEncoding = "UTF-8";

        /** <h2>默认的时间日期格式</h2>
         */
        String DateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    }
}
