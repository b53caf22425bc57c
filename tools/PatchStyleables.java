/*
 * Restores missing android entries in R.styleable. It first collects the int[] arrays and the
 * decimal int fields from R.java. It then reads each R.txt for index fields named X_android_y that
 * R.java lacks, and resolves each one to an id through that same file's array. Every styleable
 * that gains entries gets its array rebuilt, sorted and deduplicated, and every index field is
 * rewritten or inserted to point at its id's new position. Finally R.java is written back in
 * place.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Puts back into R.styleable the framework attributes (android:x) that aapt dropped because the linked framework
 * is older than the libraries: their ids come from the AARs' R.txt, each array is re-sorted and its index fields
 * renumbered. Usage: PatchStyleables R_JAVA R_TXT...
 */
public class PatchStyleables {
    public static void main(String[] args) throws Exception {
        File rJava = new File(args[0]);
        // Without R.java there is nothing to patch, so the tool exits without writing anything.
        if (!rJava.exists()) return;
        String src = Files.readString(rJava.toPath());
        Map<String, List<Integer>> arrays = new LinkedHashMap<>();
        Matcher m = Pattern.compile("public static final int\\[\\] (\\w+) = \\{([^}]*)\\};").matcher(src);
        while (m.find()) arrays.put(m.group(1), parseIds(m.group(2)));
        Map<String, Integer> fields = new HashMap<>();
        // Only decimal values match; hex-valued declarations fail the \d+; pattern, so this map
        // holds the index fields.
        m = Pattern.compile("public static final int (\\w+) = (\\d+);").matcher(src);
        while (m.find()) fields.put(m.group(1), Integer.parseInt(m.group(2)));

        Map<String, Map<String, Integer>> added = new HashMap<>();
        Pattern txtArray = Pattern.compile("int\\[\\] styleable (\\w+) \\{([^}]*)\\}");
        Pattern txtIndex = Pattern.compile("int styleable (\\w+)_android_(\\w+) (\\d+)");
        for (int i = 1; i < args.length; i++) {
            // Arrays are kept per R.txt so that each index is resolved against the same file's
            // array order.
            Map<String, List<Integer>> libArrays = new HashMap<>();
            List<String> lines = Files.readAllLines(new File(args[i]).toPath());
            for (String line : lines) {
                Matcher a = txtArray.matcher(line);
                if (a.find()) libArrays.put(a.group(1), parseIds(a.group(2)));
            }
            // This second pass runs after every array in the file is known, whatever order the
            // lines come in.
            for (String line : lines) {
                Matcher x = txtIndex.matcher(line);
                if (!x.find()) continue;
                String styleable = x.group(1), field = styleable + "_android_" + x.group(2);
                // Skips styleables absent from R.java, fields R.java already declares, and indices
                // whose array this R.txt lacks.
                if (!arrays.containsKey(styleable) || fields.containsKey(field) || !libArrays.containsKey(styleable)) continue;
                // For example, "int styleable View_android_focusable 3" takes the fourth id of
                // this file's View array.
                int id = libArrays.get(styleable).get(Integer.parseInt(x.group(3)));
                added.computeIfAbsent(styleable, k -> new HashMap<>()).put(field, id);
            }
        }
        for (Map.Entry<String, Map<String, Integer>> e : added.entrySet()) {
            String styleable = e.getKey();
            List<Integer> old = arrays.get(styleable);
            Map<String, Integer> ids = new LinkedHashMap<>();
            for (Map.Entry<String, Integer> f : fields.entrySet()) {
                String name = f.getKey();
                // owner picks the longest matching prefix, so when both Foo and Foo_Bar exist,
                // Foo_Bar_text stays out of Foo's set.
                if (name.startsWith(styleable + "_") && owner(name, arrays.keySet()).equals(styleable)) {
                    // Turns the existing index back into its id through the current array.
                    ids.put(name, old.get(f.getValue()));
                }
            }
            ids.putAll(e.getValue());
            // The TreeSet sorts the ids ascending and collapses duplicates, so an id found both in
            // R.java and in R.txt takes a single slot.
            List<Integer> sorted = new ArrayList<>(new TreeSet<>(ids.values()));
            StringBuilder arr = new StringBuilder();
            for (int id : sorted) arr.append(arr.length() == 0 ? "" : ", ").append(String.format("0x%08x", id));
            src = src.replaceFirst("public static final int\\[\\] " + styleable + " = \\{[^}]*\\};",
                    "public static final int[] " + styleable + " = { " + arr + " };");
            for (Map.Entry<String, Integer> f : ids.entrySet()) {
                // The new index is the id's position in the sorted list; with sorted [A, B, C], a
                // field whose id is C gets 2.
                String decl = "public static final int " + f.getKey() + " = " + sorted.indexOf(f.getValue()) + ";";
                if (fields.containsKey(f.getKey())) {
                    src = src.replaceFirst("public static final int " + f.getKey() + " = \\d+;", decl);
                } else {
                    // New fields go directly after the array declaration through the $1
                    // back-reference, so each later insertion lands above the earlier ones.
                    src = src.replaceFirst("(public static final int\\[\\] " + styleable + " = \\{[^}]*\\};)", "$1\n        " + decl);
                }
            }
        }
        Files.writeString(rJava.toPath(), src);
    }

    static String owner(String field, Set<String> styleables) {
        String best = "";
        for (String s : styleables) if (field.startsWith(s + "_") && s.length() > best.length()) best = s;
        return best;
    }

    static List<Integer> parseIds(String list) {
        List<Integer> ids = new ArrayList<>();
        // Tokens without a 0x prefix are skipped; parseUnsignedInt also accepts ids above
        // 0x7fffffff.
        for (String s : list.split(",")) {
            s = s.trim();
            if (s.startsWith("0x")) ids.add(Integer.parseUnsignedInt(s.substring(2), 16));
        }
        return ids;
    }
}
