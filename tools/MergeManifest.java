/*
 * Merges library manifests into the app manifest. First it detaches every app element marked
 * tools:node="remove" and records its key, and only then merges, so library copies of those
 * elements stay out. Each library's uses-permission elements and application children are then
 * folded in through merge, which unions elements that share a key. A last pass over the whole tree
 * strips tools attributes and unlisted android attributes and fills in the package.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * A small manifest merger: adds the libraries' permissions and <application> children to the app's manifest,
 * unions the children of elements with the same name, replaces ${applicationId}, honours tools:node="remove"
 * and drops framework attributes that the linked framework lacks.
 * Usage: MergeManifest APP_MANIFEST OUT PACKAGE FRAMEWORK_ATTRS LIB_MANIFEST...
 */
public class MergeManifest {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";

    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document app = factory.newDocumentBuilder().parse(new File(args[0]));
        // Holds one attribute local name per line; the final pass drops android attributes whose
        // local name is not in this set.
        Set<String> frameworkAttrs = new HashSet<>(Files.readAllLines(new File(args[3]).toPath()));
        Element appRoot = app.getDocumentElement();
        Element application = first(appRoot, "application");
        Set<String> removed = new HashSet<>();
        // all returns a snapshot list, so detaching elements inside the loop does not disturb the
        // iteration.
        for (Element e : all(appRoot)) {
            if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) {
                // A key is the tag plus "|" plus android:name, or plus an empty name when the
                // attribute is absent. For example, a removed CAMERA permission gives
                // "uses-permission|android.permission.CAMERA", and merge then skips any library
                // element with that key.
                removed.add(e.getTagName() + "|" + e.getAttributeNS(ANDROID, "name"));
                e.getParentNode().removeChild(e);
            }
        }
        for (int i = 4; i < args.length; i++) {
            Element lib = factory.newDocumentBuilder().parse(new File(args[i])).getDocumentElement();
            // Only the library root's uses-permission children are taken; its other top-level
            // elements are ignored.
            for (Element e : children(lib)) {
                if (e.getTagName().equals("uses-permission")) merge(app, appRoot, e, removed);
            }
            Element libApp = first(lib, "application");
            if (libApp != null) {
                for (Element e : children(libApp)) merge(app, application, e, removed);
            }
        }
        // Runs after merging so that imported library attributes are filtered and substituted too.
        for (Element e : all(appRoot)) {
            NamedNodeMap attrs = e.getAttributes();
            // Walks backwards because the attribute map is live, and each removal shifts later
            // indices down.
            for (int i = attrs.getLength() - 1; i >= 0; i--) {
                Attr a = (Attr) attrs.item(i);
                if (TOOLS.equals(a.getNamespaceURI()) || (ANDROID.equals(a.getNamespaceURI())
                        && !frameworkAttrs.contains(a.getLocalName()))) {
                    e.removeAttributeNode(a);
                } else {
                    a.setValue(a.getValue().replace("${applicationId}", args[2]));
                }
            }
        }
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(app), new StreamResult(new File(args[1])));
    }

    /**
     * When the parent already has an element with the same key, only the incoming element's
     * children are merged into it, recursively, and its attributes are ignored; two unnamed
     * intent-filters therefore become one. Otherwise a deep copy is appended, and importNode is
     * needed because nodes from another Document cannot be appended directly.
     */
    static void merge(Document app, Element parent, Element e, Set<String> removed) {
        String key = e.getTagName() + "|" + e.getAttributeNS(ANDROID, "name");
        if (removed.contains(key) || "remove".equals(e.getAttributeNS(TOOLS, "node"))) return;
        for (Element existing : children(parent)) {
            if ((existing.getTagName() + "|" + existing.getAttributeNS(ANDROID, "name")).equals(key)) {
                for (Element c : children(e)) merge(app, existing, c, removed);
                return;
            }
        }
        parent.appendChild(app.importNode(e, true));
    }

    /**
     * Returns the first direct child with the tag, or null when there is none.
     */
    static Element first(Element e, String tag) {
        for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) list.add((Element) n);
        return list;
    }

    /**
     * Builds a depth-first, pre-order list of all descendants, excluding e itself.
     */
    static List<Element> all(Element e) {
        List<Element> list = new ArrayList<>();
        for (Element c : children(e)) {
            list.add(c);
            list.addAll(all(c));
        }
        return list;
    }
}
