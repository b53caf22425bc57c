/*
 * Runs in three passes over RES_DIR. The first deletes version folders above 29 and gathers every
 * .xml file left in the others. The second records each @+id name and lifts <macro> definitions
 * out of values files into a name-to-text map. The third substitutes macro references as plain
 * text, reparses each file, and applies the element fixes to values folders or the attribute
 * stripping to all other folders. Last, the gathered ids go into values/aarfix_ids.xml.
 * frameworkAttrs is static state that main fills before any fix method reads it.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Rewrites an AAR's res/ in place so that Debian's aapt (v1), linking against the API 29 framework, accepts it:
 * drops -vNN folders past 29, inlines macros, rewrites id and fraction shorthands, strips framework attributes the
 * framework lacks, and declares every @+id up front. Usage: AarResFix RES_DIR FRAMEWORK_ATTRS_FILE
 */
public class AarResFix {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Framework attribute names without the "android:" prefix, one per line of
     * FRAMEWORK_ATTRS_FILE; it stays null until main loads it, so fixValues, fixAttributes and
     * isMissingFrameworkAttr only work after that.
     */
    static Set<String> frameworkAttrs;

    public static void main(String[] args) throws Exception {
        File res = new File(args[0]);
        frameworkAttrs = new HashSet<>(Files.readAllLines(new File(args[1]).toPath()));
        Map<String, String> macros = new HashMap<>();
        Set<String> ids = new TreeSet<>();
        List<File> xmls = new ArrayList<>();
        // Every entry of RES_DIR must be a directory: for a plain file, listFiles returns null and
        // requireNonNull throws.
        for (File dir : Objects.requireNonNull(res.listFiles())) {
            // The qualifier must end the name or be followed by '-': "values-v31" gives 31 and is
            // deleted, "drawable-v21" is kept, and folders without a version qualifier never
            // match.
            Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(dir.getName());
            if (m.find() && Integer.parseInt(m.group(1)) > 29) {
                delete(dir);
                continue;
            }
            for (File f : Objects.requireNonNull(dir.listFiles())) {
                if (f.getName().endsWith(".xml")) xmls.add(f);
            }
        }
        // Ids are gathered only from files that survived the version cut; the TreeSet keeps each
        // name once, in sorted order.
        Pattern idPattern = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (File f : xmls) {
            String text = Files.readString(f.toPath());
            Matcher m = idPattern.matcher(text);
            while (m.find()) ids.add(m.group(1));
            // The cheap text check skips the DOM parse for values files that define no macro.
            if (f.getParentFile().getName().startsWith("values") && text.contains("<macro")) {
                Document doc = parse(f);
                // children returns a copied list, so removing a macro element from the DOM does
                // not disturb this loop.
                for (Element e : children(doc.getDocumentElement())) {
                    if (e.getTagName().equals("macro")) {
                        // A macro name defined twice keeps the definition read last, which depends
                        // on listFiles order.
                        macros.put(e.getAttribute("name"), e.getTextContent().trim());
                        e.getParentNode().removeChild(e);
                    }
                }
                write(doc, f);
            }
        }
        // Substitution needs a separate pass after every macro is known, because a file may use a
        // macro defined in a file listed after it.
        for (File f : xmls) {
            String text = Files.readString(f.toPath());
            String fixed = text;
            for (Map.Entry<String, String> e : macros.entrySet()) {
                // Only a whole reference followed by a quote or '<' is replaced: with m_title
                // mapped to "@string/title", android:text="@macro/m_title" becomes
                // android:text="@string/title".
                fixed = fixed.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                        .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            }
            // The file is written back first so the parse below sees the substituted text.
            if (!fixed.equals(text)) Files.writeString(f.toPath(), fixed);
            Document doc = parse(f);
            boolean values = f.getParentFile().getName().startsWith("values");
            // The file is rewritten only when a fix reported a change.
            if (values ? fixValues(doc) : fixAttributes(doc.getDocumentElement())) write(doc, f);
        }
        if (!ids.isEmpty()) {
            // values may have no folder yet if no kept folder had that exact name.
            new File(res, "values").mkdirs();
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            // An "@+id/button_ok" anywhere yields <item type="id" name="button_ok"/>.
            for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Files.writeString(new File(res, "values/aarfix_ids.xml").toPath(), sb.append("</resources>\n").toString());
        }
    }

    static boolean fixValues(Document doc) {
        boolean changed = false;
        // Only the direct children of the root <resources> element are examined.
        for (Element e : children(doc.getDocumentElement())) {
            String tag = e.getTagName();
            if (tag.equals("overlayable") || tag.equals("staging-public-group") || tag.equals("staging-public-group-final")) {
                e.getParentNode().removeChild(e);
                changed = true;
            } else if (tag.equals("id")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                e.getParentNode().replaceChild(item, e);
                changed = true;
            } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent().trim());
                e.getParentNode().replaceChild(item, e);
                changed = true;
            } else if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element attr : children(e)) {
                    String name = attr.getAttribute("name");
                    if (!seen.add(name) || isMissingFrameworkAttr(name)) {
                        e.removeChild(attr);
                        changed = true;
                    } else if (name.startsWith("android:") && (attr.hasAttribute("format") || attr.hasChildNodes())) {
                        attr.removeAttribute("format");
                        while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
                        changed = true;
                    }
                }
            } else if (tag.equals("style")) {
                // Style items naming an android: attribute missing from the framework list are
                // removed; other items stay as they are.
                for (Element item : children(e)) {
                    if (isMissingFrameworkAttr(item.getAttribute("name"))) {
                        e.removeChild(item);
                        changed = true;
                    }
                }
            }
        }
        return changed;
    }

    static boolean fixAttributes(Element e) {
        boolean changed = false;
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards because removing an attribute shifts the indices of the later ones in
        // the NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Node a = attrs.item(i);
            // Relies on the namespace-aware parse: without it getNamespaceURI and getLocalName
            // give null and nothing would match.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkAttrs.contains(a.getLocalName())) {
                e.removeAttributeNode((Attr) a);
                changed = true;
            }
        }
        // |= always evaluates the recursive call, so every descendant is fixed even once changed
        // is already true.
        for (Element c : children(e)) changed |= fixAttributes(c);
        return changed;
    }

    static boolean isMissingFrameworkAttr(String name) {
        // substring(8) drops the 8-character "android:" prefix, so "android:textColor" is looked
        // up as "textColor".
        return name.startsWith("android:") && !frameworkAttrs.contains(name.substring(8));
    }

    /**
     * Returns a copy holding only element children, skipping text and comment nodes, so callers
     * may remove nodes while they iterate.
     */
    static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) list.add((Element) n);
        }
        return list;
    }

    static Document parse(File f) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(f);
    }

    static void write(Document doc, File f) throws Exception {
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        // The identity transform overwrites f with the whole document; no indentation is
        // requested.
        t.transform(new DOMSource(doc), new StreamResult(f));
    }

    /**
     * Deletes children before their parent, since a non-empty directory cannot be removed; a
     * failed delete is not reported.
     */
    static void delete(File f) {
        File[] list = f.listFiles();
        if (list != null) for (File c : list) delete(c);
        f.delete();
    }
}
