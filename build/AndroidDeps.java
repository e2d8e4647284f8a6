// Resolves AndroidX/Google (AAR) dependency graphs the way Gradle does (Gradle module metadata,
// KMP "available-at" redirects to the -android variant, highest version wins, group constraints)
// and writes the closure into pom.xml as a flat list (each entry with a *:* exclusion), so that
// `mvn test` itself never has to walk the AndroidX POMs (which name AARs without <type>aar</type>,
// use hard [x] ranges, and point at KMP root modules that have no artifact).
//
// Usage (from the project root, after changing android-deps.txt):
//   java build/AndroidDeps.java android-deps.txt pom.xml [path/to/local/repo]
// It fetches metadata only through `mvn dependency:get`.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Runs as a single-file program, and all its state is static: the local repository path, a scratch
 * directory, and the parsed-metadata cache that meta fills and prefetch consults.
 */
public class AndroidDeps {
  record GA(String g, String a) { public String toString() { return g + ":" + a; } }
  /**
   * A requested module with its version and whether it is a platform, whose constraints are the
   * only part walk uses. excludes applies to this edge's whole subtree, and a GA whose artifact is
   * "*" excludes a whole group.
   */
  static final class Dep { GA ga; String version; boolean platform; Set<GA> excludes = new HashSet<>(); }
  static final class Meta {
    String type;            // "aar", "jar" or null (no artifact file)
    boolean leaveToMaven;   // plain POM-only jar: emit without exclusions, let Maven resolve it
    /**
     * Set when the chosen variant's artifact lives in another module. Such a Meta has no type,
     * deps or constraints, so main skips it, while walk queues the target instead.
     */
    GA redirect; String redirectVersion;
    List<Dep> deps = new ArrayList<>(), constraints = new ArrayList<>();
  }

  static Path repo, tmp;
  /**
   * Keyed by "group:artifact:version"; computeIfAbsent in meta parses each coordinate once per
   * run, even across the passes of main.
   */
  static final Map<String, Meta> metas = new ConcurrentHashMap<>();

  public static void main(String[] args) throws Exception {
    Path depsFile = Path.of(args[0]), pom = Path.of(args[1]);
    // The same path is passed to mvn as maven.repo.local, so every fetched file lands where file()
    // looks for it.
    repo = args.length > 2 ? Path.of(args[2]).toAbsolutePath() : Path.of(System.getProperty("user.home"), ".m2", "repository");
    tmp = Files.createDirectories(Path.of("target", "androiddeps-tmp"));  // cwd for `mvn dependency:get` (no pom there)
    List<String[]> roots = new ArrayList<>(); // scope, GA, version
    for (String line : Files.readAllLines(depsFile)) {
      // A line reads "scope group:artifact:version". For example, "compile
      // androidx.core:core:1.9.0 # note" becomes {"compile", "androidx.core:core", "1.9.0"}, and
      // any colon parts past the third are ignored.
      line = line.replaceAll("#.*", "").trim();
      if (line.isEmpty()) continue;
      String[] p = line.split("\\s+"); String[] c = p[1].split(":");
      roots.add(new String[] {p[0], c[0] + ":" + c[1], c[2]});
    }
    Map<GA, String> chosen = new HashMap<>();
    // Repeats until a fixed point, because a newer version of a module can declare other
    // dependencies. Each pass reads modules at the previous pass's choices; the first pass has
    // none and reads each module at the version it was reached with. The loop stops when a pass
    // reproduces exactly the same modules and versions.
    for (int pass = 1; ; pass++) {
      Map<GA, List<String>> wanted = new HashMap<>();
      Set<GA> reach = walk(roots, chosen, wanted, null);
      Map<GA, String> next = new HashMap<>();
      // Takes the highest of every version requested for the module plus the constraint versions
      // walk appended, in cmp's order. For example, requests for 1.2.0 and 1.10.0 pick 1.10.0,
      // because numeric parts compare as integers.
      for (GA ga : reach) next.put(ga, wanted.get(ga).stream().max(AndroidDeps::cmp).get());
      System.err.println("pass " + pass + ": " + next.size() + " modules");
      if (next.equals(chosen)) break;
      chosen = next;
    }
    // A second walk, with the final versions but starting only from "compile" roots, finds what
    // goes in main scope; modules reached only from other roots get test scope.
    Set<GA> main = walk(roots, chosen, new HashMap<>(), "compile");
    StringBuilder out = new StringBuilder();
    List<GA> order = new ArrayList<>(chosen.keySet());
    // Main-scope entries come first, then test ones, each group sorted by "group:artifact" text,
    // so the written block is stable from run to run.
    order.sort(Comparator.comparing((GA ga) -> main.contains(ga) ? 0 : 1).thenComparing(GA::toString));
    int n = 0;
    for (GA ga : order) {
      Meta m = meta(ga, chosen.get(ga));
      // Leaves out modules with no artifact file (type null: POM packaging, no .aar or .jar in the
      // variant, or metadata not served) and redirecting modules, whose targets are written under
      // their own coordinates.
      if (m.type == null || m.redirect != null) continue;
      n++;
      out.append("    <dependency><groupId>").append(ga.g).append("</groupId><artifactId>").append(ga.a)
         .append("</artifactId><version>").append(chosen.get(ga)).append("</version>");
      if (m.type.equals("aar")) out.append("<type>aar</type>");
      if (!main.contains(ga)) out.append("<scope>test</scope>");
      // The *:* exclusion keeps Maven from resolving the entry's own dependencies, since the whole
      // closure is already listed; POM-read jars marked leaveToMaven keep theirs.
      if (!m.leaveToMaven) out.append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>");
      out.append("</dependency>\n");
    }
    String begin = "<!-- BEGIN android-deps", end = "<!-- END android-deps -->";
    String s = Files.readString(pom);
    int b = s.indexOf(begin), e = s.indexOf(end);
    if (b < 0 || e < 0) throw new IllegalStateException("markers not found in " + pom);
    // bl points just past the newline ending the BEGIN line, so the rest of that line stays,
    // everything up to the END marker is replaced, and END is re-indented by four spaces.
    int bl = s.indexOf('\n', b) + 1;
    s = s.substring(0, bl) + out + "    " + s.substring(e);
    Files.writeString(pom, s);
    System.err.println("wrote " + n + " dependencies into " + pom);
  }

  /** Walks the graph from the roots with the chosen versions; records every requested version. */
  static Set<GA> walk(List<String[]> roots, Map<GA, String> chosen, Map<GA, List<String>> wanted, String onlyScope) throws Exception {
    // For each module, the exclusion sets it was already expanded under. An item is skipped when
    // its exclusions include all of an earlier set's, since more exclusions can only reach fewer
    // modules.
    Map<GA, List<Set<GA>>> seen = new HashMap<>();
    Set<GA> reach = new LinkedHashSet<>();
    record Item(GA ga, String ver, Set<GA> excl) {}
    // The walk is breadth-first, with level holding one depth, so prefetch can fetch a whole
    // depth's metadata in parallel before it is parsed.
    List<Item> level = new ArrayList<>();
    for (String[] r : roots) {
      if (onlyScope != null && !r[0].equals(onlyScope)) continue;
      String[] c = r[1].split(":"); GA ga = new GA(c[0], c[1]);
      // Root versions count as requests too, so a root pinned below a transitive request is still
      // raised.
      wanted.computeIfAbsent(ga, k -> new ArrayList<>()).add(r[2]);
      level.add(new Item(ga, r[2], Set.of()));
    }
    Map<GA, List<String>> constraintVersions = new HashMap<>();
    while (!level.isEmpty()) {
      List<Item> todo = new ArrayList<>();
      for (Item it : level) {
        List<Set<GA>> prev = seen.computeIfAbsent(it.ga, k -> new ArrayList<>());
        if (prev.stream().anyMatch(p -> it.excl.containsAll(p))) continue; // nothing new reachable
        prev.add(it.excl);
        todo.add(it);
      }
      // Each item is read at the version already chosen for its module when there is one, else at
      // the version that reached it.
      prefetch(todo.stream().map(i -> new String[] {i.ga.g, i.ga.a, chosen.getOrDefault(i.ga, i.ver)}).toList());
      List<Item> next = new ArrayList<>();
      for (Item it : todo) {
        reach.add(it.ga);
        Meta m = meta(it.ga, chosen.getOrDefault(it.ga, it.ver));
        if (m.redirect != null) {
          // The redirect target inherits the item's exclusions, and its version is recorded as a
          // request like any other dependency.
          wanted.computeIfAbsent(m.redirect, k -> new ArrayList<>()).add(m.redirectVersion);
          next.add(new Item(m.redirect, m.redirectVersion, it.excl));
        }
        // Constraints add no modules; they only contribute versions, which are merged at the end
        // into modules reached some other way.
        for (Dep d : m.constraints) constraintVersions.computeIfAbsent(d.ga, k -> new ArrayList<>()).add(d.version);
        for (Dep d : m.deps) {
          if (it.excl.contains(d.ga) || it.excl.contains(new GA(d.ga.g, "*"))) continue;
          if (d.platform) { // a BOM/platform: only its constraints matter
            // The platform is read at its requested version, not a chosen one, and never enters
            // reach, so it is not written to the pom.
            Meta pm = meta(d.ga, d.version);
            for (Dep c : pm.constraints) constraintVersions.computeIfAbsent(c.ga, k -> new ArrayList<>()).add(c.version);
            continue;
          }
          wanted.computeIfAbsent(d.ga, k -> new ArrayList<>()).add(d.version);
          // Exclusions accumulate down a path: a child gets its parent's set plus those declared
          // on this edge.
          Set<GA> ex = new HashSet<>(it.excl); ex.addAll(d.excludes);
          next.add(new Item(d.ga, d.version, ex));
        }
      }
      level = next;
    }
    // wanted.get(ga) is non-null here because every queued item had its version recorded before it
    // was queued.
    for (GA ga : reach) { List<String> c = constraintVersions.get(ga); if (c != null) wanted.get(ga).addAll(c); }
    return reach;
  }

  // ---------------------------------------------------------------- metadata
  static Path file(String g, String a, String v, String ext) {
    // Uses the Maven repository layout, for example androidx.core:core:1.9.0 with ext "pom"
    // becomes <repo>/androidx/core/core/1.9.0/core-1.9.0.pom.
    return repo.resolve(g.replace('.', '/')).resolve(a).resolve(v).resolve(a + "-" + v + "." + ext);
  }

  static void fetch(String g, String a, String v, String ext) {
    Path f = file(g, a, v, ext);
    // Maven leaves a .lastUpdated marker after a failed download, so a coordinate that was not
    // served is not requested again; callers then see the file missing.
    if (Files.exists(f) || Files.exists(Path.of(f + ".lastUpdated"))) return;
    try {
      // transitive=false fetches just the one file. The exit code is not read; callers decide by
      // whether the file exists afterwards.
      List<String> cmd = new ArrayList<>(List.of("mvn", "-q", "-B", "dependency:get", "-Dtransitive=false",
          "-Dartifact=" + g + ":" + a + ":" + v + ":" + ext, "-Dmaven.repo.local=" + repo));
      // Runs in tmp, which has no pom, so Maven does not load the project; all output is
      // discarded.
      Process p = new ProcessBuilder(cmd).directory(tmp.toFile()).redirectErrorStream(true)
          .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
      p.waitFor();
    } catch (Exception e) { throw new RuntimeException(e); }
  }

  static void prefetch(List<String[]> gav) throws Exception {
    // Up to eight mvn processes at once. Each task tries .module first and .pom only when no
    // module arrived, the same order meta uses, so meta then finds the files on disk.
    ExecutorService ex = Executors.newFixedThreadPool(8);
    List<Future<?>> fs = new ArrayList<>();
    for (String[] x : gav) {
      if (metas.containsKey(x[0] + ":" + x[1] + ":" + x[2])) continue;
      fs.add(ex.submit(() -> { fetch(x[0], x[1], x[2], "module"); if (!Files.exists(file(x[0], x[1], x[2], "module"))) fetch(x[0], x[1], x[2], "pom"); }));
    }
    // get rethrows a task's failure wrapped in ExecutionException, and the pool is shut down
    // either way.
    try { for (Future<?> f : fs) f.get(); } finally { ex.shutdown(); }
  }

  static Meta meta(GA ga, String v) {
    // A module that was not served is cached as an empty Meta, so its warning prints once per
    // coordinate and walk finds no dependencies under it.
    return metas.computeIfAbsent(ga + ":" + v, k -> {
      try {
        fetch(ga.g, ga.a, v, "module");
        Path mod = file(ga.g, ga.a, v, "module");
        if (Files.exists(mod)) return fromModule(ga, (Map<?, ?>) new Json(Files.readString(mod)).value());
        fetch(ga.g, ga.a, v, "pom");
        Path pom = file(ga.g, ga.a, v, "pom");
        if (!Files.exists(pom)) { System.err.println("warning: not served, left out: " + k); return new Meta(); }
        return fromPom(pom);
      } catch (Exception e) { throw new RuntimeException(k + ": " + e, e); }
    });
  }

  /**
   * Returns -1 to reject a variant, else platform*100 + environment*10 + usage, so Kotlin platform
   * outweighs JVM environment, which outweighs usage. For example, androidJvm/android/java-runtime
   * scores 322 against 111 for jvm/standard-jvm/java-api, and a missing platform attribute (2)
   * ranks above "jvm".
   */
  static int score(Map<?, ?> attrs, boolean platform) {
    Object cat = attrs.get("org.gradle.category");
    if (!(platform ? "platform" : "library").equals(cat)) return -1;
    Object usage = attrs.get("org.gradle.usage");
    int u = "java-runtime".equals(usage) ? 2 : "java-api".equals(usage) ? 1 : usage == null ? 0 : -1;
    if (u < 0) return -1;
    Object plat = attrs.get("org.jetbrains.kotlin.platform.type");
    int pl = plat == null ? 2 : "androidJvm".equals(plat) ? 3 : "jvm".equals(plat) ? 1 : -1;
    if (pl < 0) return -1;
    Object env = attrs.get("org.gradle.jvm.environment");
    int en = env == null ? 1 : "android".equals(env) ? 2 : "standard-jvm".equals(env) ? 1 : -1;
    if (en < 0) return -1;
    return pl * 100 + en * 10 + u;
  }

  static Meta fromModule(GA ga, Map<?, ?> module) {
    Meta m = new Meta();
    Map<?, ?> best = null; int bestScore = -1;
    // Library variants are scored first; platform variants are considered only when no library
    // variant qualified, so a BOM module still yields its constraints.
    for (boolean platform : new boolean[] {false, true}) {
      for (Object o : (List<?>) module.get("variants")) {
        Map<?, ?> v = (Map<?, ?>) o;
        Map<?, ?> attrs = map(v, "attributes");
        List<?> caps = (List<?>) v.get("capabilities");
        // A variant that declares capabilities is kept only if one of them names this artifact;
        // variants without capabilities always pass.
        if (caps != null && caps.stream().noneMatch(c -> ga.a.equals(((Map<?, ?>) c).get("name")))) continue;
        int s = score(attrs, platform);
        // Because the test is strictly greater, the first of several equally scored variants in
        // file order is kept.
        if (s > bestScore) { bestScore = s; best = v; }
      }
      if (best != null) break;
    }
    if (best == null) throw new IllegalStateException("no usable variant in " + ga);
    Map<?, ?> at = (Map<?, ?>) best.get("available-at");
    if (at != null) { m.redirect = new GA((String) at.get("group"), (String) at.get("module")); m.redirectVersion = (String) at.get("version"); return m; }
    for (Object f : list(best, "files")) {
      String url = (String) ((Map<?, ?>) f).get("url");
      // An .aar among the files settles the type at once; otherwise the last .jar sets "jar", and
      // no matching file leaves the type null.
      if (url.endsWith(".aar")) { m.type = "aar"; break; }
      if (url.endsWith(".jar")) m.type = "jar";
    }
    for (Object o : list(best, "dependencies")) m.deps.add(dep((Map<?, ?>) o));
    for (Object o : list(best, "dependencyConstraints")) m.constraints.add(dep((Map<?, ?>) o));
    // Entries with no version are dropped, since walk reads metadata and cmp compares versions
    // only for concrete versions.
    m.deps.removeIf(d -> d.version == null);
    m.constraints.removeIf(d -> d.version == null);
    return m;
  }

  static Dep dep(Map<?, ?> o) {
    Dep d = new Dep();
    d.ga = new GA((String) o.get("group"), (String) o.get("module"));
    Map<?, ?> ver = (Map<?, ?>) o.get("version");
    // Takes strictly, then requires, then prefers; for example
    // {"requires":"1.2.0","prefers":"1.3.0"} gives 1.2.0. The value is kept exactly as written.
    if (ver != null) d.version = (String) (ver.get("strictly") != null ? ver.get("strictly") : ver.get("requires") != null ? ver.get("requires") : ver.get("prefers"));
    Map<?, ?> attrs = (Map<?, ?>) o.get("attributes");
    d.platform = attrs != null && "platform".equals(attrs.get("org.gradle.category"));
    for (Object x : list(o, "excludes")) {
      Map<?, ?> e = (Map<?, ?>) x; d.excludes.add(new GA((String) e.get("group"), (String) e.get("module")));
    }
    return d;
  }

  /**
   * Absent keys read as an empty list, or an empty map in map(), so optional arrays and objects
   * need no null checks.
   */
  static List<?> list(Map<?, ?> m, String k) { Object o = m.get(k); return o == null ? List.of() : (List<?>) o; }
  static Map<?, ?> map(Map<?, ?> m, String k) { Object o = m.get(k); return o == null ? Map.of() : (Map<?, ?>) o; }

  static String text(Element e, String tag) {
    NodeList l = e.getElementsByTagName(tag);
    // getElementsByTagName searches all descendants, so only a direct child counts; otherwise a
    // dependency's groupId could come from one of its exclusions.
    for (int i = 0; i < l.getLength(); i++) if (l.item(i).getParentNode() == e) return l.item(i).getTextContent().trim();
    return null;
  }

  static Meta fromPom(Path pom) throws Exception {
    Meta m = new Meta();
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pom.toFile()).getDocumentElement();
    String packaging = Optional.ofNullable(text(root, "packaging")).orElse("jar");
    // Anything not packaged as aar is left to Maven. "pom" packaging has no file to write, so its
    // type stays null, and every other packaging is written as a jar.
    if (!packaging.equals("aar")) { m.type = packaging.equals("pom") ? null : "jar"; m.leaveToMaven = true; return m; }
    m.type = "aar";
    Map<String, String> managed = new HashMap<>();
    NodeList all = root.getElementsByTagName("dependency");
    for (int i = 0; i < all.getLength(); i++) {
      Element d = (Element) all.item(i);
      // A managed dependency sits at dependencyManagement/dependencies/dependency, hence the check
      // two parents up.
      boolean inMgmt = d.getParentNode().getParentNode().getNodeName().equals("dependencyManagement");
      String key = text(d, "groupId") + ":" + text(d, "artifactId");
      if (inMgmt) { managed.put(key, text(d, "version")); continue; }
    }
    for (int i = 0; i < all.getLength(); i++) {
      Element d = (Element) all.item(i);
      if (d.getParentNode().getParentNode().getNodeName().equals("dependencyManagement")) continue;
      String scope = Optional.ofNullable(text(d, "scope")).orElse("compile");
      // Only compile and runtime dependencies that are not optional are followed, as Maven does
      // for transitive dependencies.
      if (!(scope.equals("compile") || scope.equals("runtime")) || "true".equals(text(d, "optional"))) continue;
      Dep x = new Dep();
      x.ga = new GA(text(d, "groupId"), text(d, "artifactId"));
      String v = text(d, "version");
      // A missing, empty or "unspecified" version falls back to this POM's own
      // dependencyManagement entry for the same group:artifact.
      if (v == null || v.isEmpty() || v.equals("unspecified")) v = managed.get(x.ga.toString());
      if (v == null) { System.err.println("warning: no version for " + x.ga + " in " + pom); continue; }
      // Strips brackets and parentheses and keeps the first bound, so "[1.2.0]" becomes "1.2.0"
      // and "[1.0,2.0)" becomes "1.0".
      x.version = v.replaceAll("[\\[\\]()]", "").split(",")[0];
      NodeList ex = d.getElementsByTagName("exclusion");
      // An exclusion with artifactId "*" becomes GA(group, "*"), which walk treats as excluding
      // that whole group.
      for (int j = 0; j < ex.getLength(); j++) x.excludes.add(new GA(text((Element) ex.item(j), "groupId"), text((Element) ex.item(j), "artifactId")));
      m.deps.add(x);
    }
    return m;
  }

  // ---------------------------------------------------------------- versions (Gradle-like order)
  static int cmp(String a, String b) {
    // Compares token by token: numbers as big integers, a number above any qualifier, and
    // qualifiers by rank, then case-insensitively. For example, "1.0.0-rc01" against "1.0.0"
    // reaches "rc" against nothing, so it returns -1 and the release ranks higher.
    List<String> x = tokens(a), y = tokens(b);
    for (int i = 0; i < Math.max(x.size(), y.size()); i++) {
      String p = i < x.size() ? x.get(i) : null, q = i < y.size() ? y.get(i) : null;
      if (p == null) return isNum(q) ? -1 : 1;   // 1.0 < 1.0.1 ; 1.0 > 1.0-alpha
      if (q == null) return isNum(p) ? 1 : -1;
      if (isNum(p) && isNum(q)) { int c = new java.math.BigInteger(p).compareTo(new java.math.BigInteger(q)); if (c != 0) return c; continue; }
      if (isNum(p)) return 1;
      if (isNum(q)) return -1;
      int c = Integer.compare(rank(p), rank(q));
      if (c == 0) c = p.compareToIgnoreCase(q);
      if (c != 0) return c;
    }
    return 0;
  }
  static List<String> tokens(String v) {
    List<String> t = new ArrayList<>();
    // Splits on ".", "-", "_" and "+", then at each digit/letter boundary, so "1.0.0-alpha01"
    // gives [1, 0, 0, alpha, 01].
    for (String s : v.split("[.\\-_+]")) for (String u : s.split("(?<=\\d)(?=\\D)|(?<=\\D)(?=\\d)")) if (!u.isEmpty()) t.add(u);
    return t;
  }
  static boolean isNum(String s) { return s.chars().allMatch(Character::isDigit); }
  /**
   * Orders dev < alpha < beta < milestone < rc/cr < snapshot < final/ga/release < any other word.
   * Any word starting with "m" except "mr" ranks as a milestone.
   */
  static int rank(String s) {
    s = s.toLowerCase();
    if (s.equals("dev")) return 0;
    if (s.startsWith("alpha") || s.equals("a")) return 1;
    if (s.startsWith("beta") || s.equals("b")) return 2;
    if (s.startsWith("m") && !s.equals("mr")) return 3;
    if (s.equals("rc") || s.equals("cr")) return 4;
    if (s.equals("snapshot")) return 5;
    if (s.equals("final") || s.equals("ga") || s.equals("release")) return 6;
    return 7;
  }

  // ---------------------------------------------------------------- minimal JSON reader
  static final class Json {
    /**
     * i is the read cursor shared by value and str; each call consumes one value and leaves i just
     * past it.
     */
    final String s; int i;
    Json(String s) { this.s = s; }
    Object value() {
      ws(); char c = s.charAt(i);
      if (c == '{') { i++; Map<String, Object> m = new LinkedHashMap<>(); ws(); if (s.charAt(i) == '}') { i++; return m; }
        // After the key, i++ steps over the colon unchecked, and after each member one character
        // is consumed: "}" ends the object, and anything else counts as the separator.
        while (true) { ws(); String k = str(); ws(); i++; m.put(k, value()); ws(); if (s.charAt(i++) == '}') return m; } }
      if (c == '[') { i++; List<Object> l = new ArrayList<>(); ws(); if (s.charAt(i) == ']') { i++; return l; }
        while (true) { l.add(value()); ws(); if (s.charAt(i++) == ']') return l; } }
      if (c == '"') return str();
      // Numbers are read up to the next delimiter and kept as strings; only true, false and null
      // become other values.
      int st = i; while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
      String w = s.substring(st, i);
      return w.equals("true") ? Boolean.TRUE : w.equals("false") ? Boolean.FALSE : w.equals("null") ? null : (Object) w;
    }
    String str() {
      StringBuilder b = new StringBuilder(); i++;
      while (true) { char c = s.charAt(i++); if (c == '"') return b.toString();
        if (c == '\\') { char e = s.charAt(i++);
          switch (e) { case 'n' -> b.append('\n'); case 't' -> b.append('\t'); case 'r' -> b.append('\r'); case 'b' -> b.append('\b'); case 'f' -> b.append('\f');
            case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; } default -> b.append(e); }
        } else b.append(c); }
    }
    void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
  }
}
