/*
 * Round-trips text files through TextWriter and TextReader in a temporary folder: a title then
 * data lines, overwrite versus append, per-type field formatting, a missing file and a leading
 * UTF-8 byte order mark. readAll collects every line the reader yields, and each test writes
 * before it reads.
 */
package io.gitee.yeningx.tools.utils.txt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextFileTest {

    @TempDir
    Path dir;

    /**
     * The reader iterates lines, and the title comes back like any other line.
     */
    private List<String> readAll(String file) {
        List<String> lines = new ArrayList<>();
        new TextReader(file).forEachRemaining(lines::add);
        return lines;
    }

    @Test
    void writtenFileIsReadBackLineByLine() {
        // The sub folder does not exist yet, so writeText is expected to create it.
        String file = dir.resolve("sub/data.txt").toString();
        TextWriter.writeText(new StringBuilder("1\ta\n2\tb\n"), file, "id\t名称", false);
        assertEquals(Arrays.asList("id\t名称", "1\ta", "2\tb"), readAll(file));
    }

    @Test
    void overwriteKeepsTheTitle() {
        String file = dir.resolve("data.txt").toString();
        TextWriter.writeText(new StringBuilder("a\n"), file, "title", false);
        // With append false the second write replaces the file, leaving one title and only b.
        TextWriter.writeText(new StringBuilder("b\n"), file, "title", false);
        assertEquals(Arrays.asList("title", "b"), readAll(file));
    }

    @Test
    void eachDataTypeRoundTripsThroughOneLine() {
        String[] types = {TextConst.DataType.String, TextConst.DataType.Decimal, TextConst.DataType.Date,
                TextConst.DataType.LocalDate, TextConst.DataType.LocalDateTime, TextConst.DataType.Int};
        // The string holds a newline and a tab that must survive inside one tab-separated line;
        // the null Int must read back as null.
        Object[] values = {"two\nlines\tand a tab", new BigDecimal("12.50"), new Date(1700000000000L),
                LocalDate.of(2024, 2, 29), LocalDateTime.of(2024, 3, 1, 8, 30, 5), null};
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            fields.add(TextWriter.formatProperty2Str(types[i], values[i]));
        }
        String file = dir.resolve("types.txt").toString();
        TextWriter.writeText(new StringBuilder(TextWriter.formatLine(fields)), file);

        List<String> lines = readAll(file);
        assertEquals(1, lines.size());
        // Limit -1 keeps trailing empty fields, so read has one entry per type even if the last
        // field is empty.
        String[] read = lines.get(0).split(TextConst.Split.DataSplit, -1);
        for (int i = 0; i < types.length; i++) {
            assertEquals(values[i], TextReader.formatPropertyByType(types[i], read[i]), types[i]);
        }
    }

    @Test
    void appendKeepsOneTitle() {
        String file = dir.resolve("log.txt").toString();
        TextWriter.writeText(new StringBuilder("a\n"), file, "title", true);
        // With append true the second call adds only b, so the title is not written again.
        TextWriter.writeText(new StringBuilder("b\n"), file, "title", true);
        assertEquals(Arrays.asList("title", "a", "b"), readAll(file));
    }

    @Test
    void missingFileReadsNoLines() {
        // A missing file gives an empty iterator, not an exception.
        assertFalse(new TextReader(dir.resolve("none.txt").toString()).hasNext());
    }

    @Test
    void byteOrderMarkOnTheFirstLineIsDropped() throws IOException {
        Path file = dir.resolve("bom.txt");
        byte[] text = "id\tname\nx".getBytes(StandardCharsets.UTF_8);
        // Three extra bytes in front hold the UTF-8 byte order mark, which the reader must drop so
        // the first line equals id\tname.
        byte[] data = new byte[text.length + 3];
        data[0] = (byte) 0xEF;
        data[1] = (byte) 0xBB;
        data[2] = (byte) 0xBF;
        System.arraycopy(text, 0, data, 3, text.length);
        Files.write(file, data);
        assertEquals(Arrays.asList("id\tname", "x"), readAll(file.toString()));
    }
}
