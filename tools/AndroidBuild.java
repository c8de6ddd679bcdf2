/*
 * Build step run by Maven (exec-maven-plugin, generate-sources) with Java's single-file launcher:
 *   java tools/AndroidBuild.java <project dir> <target dir> <framework-res.apk>
 * Maven puts no AAR on a class path, so this unpacks the AARs that maven-dependency-plugin copied
 * to target/aar/{main,test}, puts their jars' classes in target/classes (test-only AARs in
 * target/test-classes), links src/main/res with every AAR's res/ through Debian's aapt into
 * target/resources.ap_ and R classes, and writes Robolectric's test_config.properties.
 * aapt1 only takes attr as type 0x01, while the code holds anims at 0x7f01xxxx: public.xml pins
 * anim at type 0x03 and swapAnimAndAttr() swaps the two type ids in everything aapt wrote.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * main drives one pass: it unpacks every main AAR first, collecting res dirs and manifest
 * packages, then unpacks test-only AARs for classes alone, then runs aapt on the collected dirs.
 * Only after aapt has written resources.ap_ and the R sources does swapAnimAndAttr rewrite both of
 * them, walking the binary table and binary XML chunk by chunk. The test config is written last.
 * Nothing is kept between runs except the output files, which main and unpackAar delete and
 * rebuild.
 */
public class AndroidBuild {
    /**
     * A resource id is 0xPPTTEEEE with the type id in bits 16 to 23, so 0x7f010005 has type 0x01
     * and 0x7f030005 has type 0x03.
     */
    static final int ATTR_TYPE = 0x01, ANIM_TYPE = 0x03;

    public static void main(String[] args) throws Exception {
        Path project = Paths.get(args[0]), target = Paths.get(args[1]), frameworkRes = Paths.get(args[2]);
        Path unpacked = target.resolve("aar-unpacked");
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // A test AAR with the same file name as a main one is skipped, because its classes are
        // already in target/classes and test AARs add no resources.
        Set<String> mainAars = new HashSet<>();
        for (Path aar : list(target.resolve("aar/main"))) {
            mainAars.add(aar.getFileName().toString());
            unpackAar(aar, unpacked, target.resolve("classes"), resDirs, packages);
        }
        for (Path aar : list(target.resolve("aar/test"))) {
            if (!mainAars.contains(aar.getFileName().toString())) {
                unpackAar(aar, unpacked, target.resolve("test-classes"), null, null);
            }
        }
        // The TreeSet keeps the package list sorted and free of duplicates, so --extra-packages is
        // the same on every run; each listed package gets its own R class with the same ids.
        packages.add("com.lw.internalmarkiting");
        Path rDir = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_");
        // The R directory must be fresh, because the swap below flips every 0x7f01/0x7f03 id it
        // finds; a stale R file left from an earlier run would be flipped back.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // With several -S options aapt takes the first match from left to right, so the project's
        // own res wins over any AAR, and an earlier AAR in sorted order wins over a later one.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", "21", "--target-sdk-version", "29",
                "--extra-packages", String.join(":", packages),
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString(), "-S", project.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            aapt.add("-S");
            aapt.add(res.toString());
        }
        aapt.addAll(List.of("-J", rDir.toString(), "-F", apk.toString()));
        // inheritIO sends aapt's messages to the build log, and a non-zero exit stops the build
        // before any swap.
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        swapAnimAndAttr(apk, rDir);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + apk.toAbsolutePath()
                + "\nandroid_custom_package=com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp\n");
    }

    /**
     * A missing directory gives an empty list, so a build without AARs still runs. Sorting fixes
     * the order of the -S options.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (var stream = Files.list(dir)) {
            return stream.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    /** Unzips one AAR, copies its jars' classes to classesDir and notes its res/ and package. */
    static void unpackAar(Path aar, Path unpacked, Path classesDir, List<Path> resDirs, Set<String> packages)
            throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = unpacked.resolve(name);
        // The old unpack directory is deleted first, so files removed from a newer AAR do not
        // linger.
        deleteTree(dir);
        unzip(Files.readAllBytes(aar), dir);
        // Every jar in the AAR, classes.jar or one under libs, is unzipped into classesDir, and a
        // later jar overwrites a class of the same name.
        try (var jars = Files.walk(dir)) {
            for (Path jar : jars.filter(p -> p.toString().endsWith(".jar")).toList()) {
                unzip(Files.readAllBytes(jar), classesDir);
            }
        }
        Path res = dir.resolve("res");
        // A null resDirs marks a test-only AAR, which contributes classes only; an AAR with no res
        // or an empty res adds neither a res dir nor a package.
        if (resDirs == null || !Files.isDirectory(res) || Files.list(res).findAny().isEmpty()) return;
        try (var files = Files.walk(res)) {
            for (Path xml : files.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).toList()) {
                String text = Files.readString(xml);
                // Two aapt2-era forms aapt1 refuses.
                String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // An attr that names an android: attribute loses its format, so <attr
                // name="android:text" format="string"/> becomes <attr name="android:text"/>.
                Matcher attr = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(fixed);
                StringBuilder sb = new StringBuilder();
                while (attr.find()) {
                    // quoteReplacement keeps any $ or \ in the tag from being read as a group
                    // reference.
                    attr.appendReplacement(sb, Matcher.quoteReplacement(attr.group().replaceAll("\\s*format=\"[^\"]*\"", "")));
                }
                fixed = attr.appendTail(sb).toString();
                if (!fixed.equals(text)) Files.writeString(xml, fixed);
            }
        }
        resDirs.add(res);
        // The first package="..." in the AAR manifest names the package; when there is none,
        // nothing is added.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        if (m.find()) packages.add(m.group(1));
    }

    static void unzip(byte[] zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries whose normalized path falls outside dest, such as ../x, are skipped.
                // Directory entries are also skipped, because createDirectories makes each parent
                // as files arrive.
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest) || e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var paths = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when it is deleted.
            for (Path p : paths.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    // ---- anim <-> attr type swap ----

    static int swap(int id) {
        int type = (id >>> 16) & 0xff;
        if ((id >>> 24) != 0x7f || (type != ATTR_TYPE && type != ANIM_TYPE)) return id;
        return (id & 0xff00ffff) | ((type == ATTR_TYPE ? ANIM_TYPE : ATTR_TYPE) << 16);
    }

    /** Swaps the reference inside a Res_value at pos when it is a reference or attribute. */
    static void swapValue(ByteBuffer b, int pos) {
        // A Res_value is size u16, res0 u8, dataType u8, data u32. Types 0x01 and 0x02 are
        // reference and attribute, and 0x07 and 0x08 are their dynamic forms; any other type holds
        // plain data and is left alone.
        int dataType = b.get(pos + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(pos + 4, swap(b.getInt(pos + 4)));
        }
    }

    static void swapAnimAndAttr(Path apk, Path rDir) throws IOException {
        // Every entry is rewritten into a temporary zip, which then replaces the apk. Binary XML
        // starts with chunk type 0x0003, so text XML is copied as it is.
        Path tmp = apk.resolveSibling("resources.ap_.tmp");
        try (ZipFile zip = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                byte[] data = zip.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) {
                    swapInTable(b);
                } else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) {
                    swapInXml(b);
                }
                // A fresh ZipEntry drops the old compressed size, which would no longer match
                // after deflating again. STORED entries need their size and CRC set before
                // putNextEntry.
                ZipEntry copy = new ZipEntry(e.getName());
                copy.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        // This matches ids in the R sources, so 0x7f010002 becomes 0x7f030002 and 0x7f030002
        // becomes 0x7f010002. Each id is flipped once per file, in a single pass.
        Pattern id = Pattern.compile("0x7f0([13])([0-9a-f]{4})");
        try (var files = Files.walk(rDir)) {
            for (Path r : files.filter(p -> p.toString().endsWith(".java")).toList()) {
                Matcher m = id.matcher(Files.readString(r));
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "3" : "1") + m.group(2));
                m.appendTail(sb);
                Files.writeString(r, sb.toString());
            }
        }
    }

    static void swapInTable(ByteBuffer b) {
        // The table header size at offset 2 gives the first chunk. Each chunk's size at +4 leads
        // to the next, and only package chunks (0x0200) are edited.
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) swapInPackage(b, pos);
            pos += size;
        }
    }

    static void swapInPackage(ByteBuffer b, int pkg) {
        int headerSize = b.getShort(pkg + 2) & 0xffff, end = pkg + b.getInt(pkg + 4);
        // Type names: type id n is entry n - 1 of the type string pool; swap the two offsets.
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        int first = b.getInt(offsets + 4 * (ATTR_TYPE - 1));
        b.putInt(offsets + 4 * (ATTR_TYPE - 1), b.getInt(offsets + 4 * (ANIM_TYPE - 1)));
        b.putInt(offsets + 4 * (ANIM_TYPE - 1), first);
        // Type spec (0x0202) and type (0x0201) chunks carry their type id at +8, and that id is
        // flipped. Only type chunks hold values.
        for (int pos = pkg + headerSize; pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            if (type != 0x0201 && type != 0x0202) continue;
            int typeId = b.get(pos + 8) & 0xff;
            if (typeId == ATTR_TYPE || typeId == ANIM_TYPE) {
                b.put(pos + 8, (byte) (typeId == ATTR_TYPE ? ANIM_TYPE : ATTR_TYPE));
            }
            if (type == 0x0201) swapInTypeChunk(b, pos);
        }
    }

    static void swapInTypeChunk(ByteBuffer b, int chunk) {
        // entryCount is at +12 and entriesStart at +16, and the offset array follows the header;
        // an offset of -1 means the entry has no value in this configuration.
        int header = b.getShort(chunk + 2) & 0xffff, count = b.getInt(chunk + 12), entries = chunk + b.getInt(chunk + 16);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(chunk + header + 4 * i);
            if (offset == -1) continue;
            int entry = entries + offset, entrySize = b.getShort(entry) & 0xffff;
            // Without the complex flag 0x0001, one Res_value follows the entry header. A complex
            // entry has its parent reference at +8 and its count at +12, then maps of 12 bytes
            // each: an attribute id, then a Res_value.
            if ((b.getShort(entry + 2) & 0x0001) == 0) {
                swapValue(b, entry + entrySize);
                continue;
            }
            b.putInt(entry + 8, swap(b.getInt(entry + 8)));
            int maps = b.getInt(entry + 12);
            for (int m = 0, map = entry + entrySize; m < maps; m++, map += 12) {
                b.putInt(map, swap(b.getInt(map)));
                swapValue(b, map + 4);
            }
        }
    }

    static void swapInXml(ByteBuffer b) {
        for (int pos = b.getShort(2) & 0xffff; pos < b.limit(); pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            // A resource map chunk (0x0180) is a plain array of u32 attribute ids, each flipped.
            if (type == 0x0180) {
                for (int i = pos + header; i < pos + size; i += 4) b.putInt(i, swap(b.getInt(i)));
            } else if (type == 0x0102) {
                // In a start element (0x0102), attributeStart, attributeSize and attributeCount
                // sit at +8, +10 and +12 of the extension. Each attribute's typed value lies 12
                // bytes in, after namespace, name and raw value.
                int ext = pos + header;
                int start = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * attrSize + 12);
            }
        }
    }
}
