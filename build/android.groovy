// Android glue for the Maven build, run by gmavenplus at generate-sources.
// Plain Maven can't follow AndroidX's graph (AARs named without their type, exact ranges,
// lockstep groups kept only in Gradle's .module files), so this script:
//  1. walks the graph below every <type>aar</type> dependency of the pom (highest version wins,
//     .module constraints raise versions, dependencyManagement pins win, jars Maven resolved win);
//  2. unpacks each AAR and puts its classes.jar (and libs/*.jar) on the class path;
//  3. runs aapt over the app's res/ and the AARs' res/, writing R.java for the app and each AAR;
//  4. writes Robolectric's test_config.properties (binary resources mode);
//  5. lays out the source roots (src/main/java + stubs), leaving out the files in ${build.excluded}.
import groovy.json.JsonSlurper
import groovy.xml.XmlSlurper
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest

import java.nio.file.Files
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories

File resolve(def system, def repoSession, def repos, String g, String a, String v, String ext) {
    // A file already in the local repository is taken as it is (asking the resolver is slow).
    def local = new File(repoSession.localRepository.basedir, "${g.replace('.', '/')}/$a/$v/$a-$v.$ext")
    if (local.isFile()) return local
    try {
        def req = new ArtifactRequest(new DefaultArtifact(g, a, "", ext, v), repos, null)
        return system.resolveArtifact(repoSession, req).artifact.file
    } catch (Exception ignored) {
        return null
    }
}

int cmp(String x, String y) {
    def px = x.split(/[.\-]/), py = y.split(/[.\-]/)
    for (int i = 0; i < Math.max(px.length, py.length); i++) {
        String a = i < px.length ? px[i] : "0", b = i < py.length ? py[i] : "0"
        int c = (a.isInteger() && b.isInteger()) ? a.toInteger() <=> b.toInteger() : a <=> b
        if (c != 0) return c
    }
    return 0
}

String plain(String v) {
    if (v.startsWith("[") || v.startsWith("(")) {
        def parts = v.replaceAll(/[\[\]()]/, "").split(",")
        return parts[0].trim() ?: parts[-1].trim()
    }
    return v
}

// Versions that win outright: dependencyManagement pins and jars Maven resolved itself.
def pins = [:]
project.dependencyManagement?.dependencies?.each { pins["${it.groupId}:${it.artifactId}"] = it.version }
def mavenJars = [:]
project.artifacts.each { art ->
    if (art.type != "aar") mavenJars["${art.groupId}:${art.artifactId}"] = art
}

def descriptors = [:] // keys are Strings: a GString key would never match
def deps = { String g, String a, String v ->
    def key = "$g:$a:$v".toString()
    if (!descriptors.containsKey(key)) {
        def list = []
        // Most POMs below AARs are generated with plain versions: read them directly, which is fast.
        def pomFile = resolve(system, repoSession, repos, g, a, v, "pom")
        def pom = pomFile ? new XmlSlurper().parse(pomFile) : null
        def simple = pom != null && pom.parent.size() == 0
        if (simple) {
            def props = [:]
            pom.properties.children().each { props[it.name()] = it.text() }
            props["project.version"] = v; props["version"] = v; props["project.groupId"] = g
            pom.dependencies.dependency.each { d ->
                def ver = d.version.text().replaceAll(/\$\{([^}]+)\}/) { all, name -> props[name] ?: all }
                if (!ver || ver.contains('${')) simple = false
                if (d.optional.text() == "true" || d.scope.text() in ["test", "provided", "system", "import"]) return
                list << [d.groupId.text(), d.artifactId.text(), plain(ver)]
            }
        }
        if (!simple) try {
            list = []
            def res = system.readArtifactDescriptor(repoSession,
                    new ArtifactDescriptorRequest(new DefaultArtifact(g, a, "", "pom", v), repos, null))
            res.dependencies.each { d ->
                if (d.optional || d.scope in ["test", "provided", "system"]) return
                list << [d.artifact.groupId, d.artifact.artifactId, plain(d.artifact.version)]
            }
        } catch (Exception e) {
            log.warn("android.groovy: no descriptor for $key: ${e.message}")
        }
        descriptors[key] = list
    }
    descriptors[key]
}
def constraints = [:]
def moduleConstraints = { String g, String a, String v ->
    def key = "$g:$a:$v".toString()
    if (!constraints.containsKey(key)) {
        def list = []
        def f = resolve(system, repoSession, repos, g, a, v, "module")
        if (f != null) {
            def json = new JsonSlurper().parse(f)
            json.variants?.each { variant ->
                variant.dependencyConstraints?.each { c ->
                    def ver = c.version?.strictly ?: c.version?.requires
                    if (ver) list << [c.group, c.module, plain(ver)]
                }
            }
        }
        constraints[key] = list
    }
    constraints[key]
}

// Walk the graph from a set of roots; returns GA -> version.
def walk = { List roots ->
    def chosen = [:]
    boolean changed = true
    while (changed) {
        changed = false
        def seen = [] as Set
        def queue = new ArrayDeque(roots)
        def wanted = [:]
        roots.each { wanted["${it[0]}:${it[1]}"] = it[2] }
        while (!queue.isEmpty()) {
            def (g, a, v) = queue.poll()
            def ga = "$g:$a".toString()
            if (mavenJars.containsKey(ga)) continue
            def ver = pins[ga] ?: [chosen[ga], v].findAll { it }.max { x, y -> cmp(x, y) }
            if (chosen[ga] != ver) { chosen[ga] = ver; changed = true }
            if (!seen.add("$ga:$ver".toString())) continue
            deps(g, a, ver).each { queue << it }
            moduleConstraints(g, a, ver).each { c ->
                def cga = "${c[0]}:${c[1]}".toString()
                if (chosen.containsKey(cga) && !pins[cga] && cmp(c[2], chosen[cga]) > 0) {
                    chosen[cga] = c[2]; changed = true
                }
            }
        }
        if (!changed) {
            // keep only what the chosen versions reach
            def reach = [:]
            def q2 = new ArrayDeque(roots)
            while (!q2.isEmpty()) {
                def (g, a, v) = q2.poll()
                def ga = "$g:$a".toString()
                if (mavenJars.containsKey(ga) || reach.containsKey(ga)) continue
                reach[ga] = chosen[ga]
                deps(g, a, chosen[ga]).each { q2 << it }
            }
            return reach
        }
    }
}

def aarRoots = { String scope ->
    project.dependencies.findAll { it.type == "aar" && (scope == "test" ? it.scope == "test" : it.scope != "test") }
            .collect { [it.groupId, it.artifactId, it.version] }
}
// Reading POMs through Maven's model builder is slow, so the walk's outcome is kept in the local repository,
// keyed by the roots, the pins and the jars Maven resolved.
def cacheKey = ([aarRoots("main"), aarRoots("test"), pins.sort(), mavenJars.collect { k, v -> "$k:${v.version}" }.sort()]
        .toString()).digest("SHA-256")
def cacheFile = new File(session.localRepository.basedir, ".android-graph/graph-${cacheKey}.json")
def mainGraph, testGraph
if (cacheFile.exists()) {
    def cached = new JsonSlurper().parse(cacheFile)
    mainGraph = new LinkedHashMap(cached.main); testGraph = new LinkedHashMap(cached.test)
    cached.deps.each { k, v -> descriptors[k] = v }
} else {
    mainGraph = walk(aarRoots("main"))
    testGraph = walk(aarRoots("main") + aarRoots("test"))
    cacheFile.parentFile.mkdirs()
    def keep = descriptors.findAll { k, v -> testGraph.any { ga, ver -> k == "$ga:$ver" } }
    cacheFile.text = groovy.json.JsonOutput.toJson([main: mainGraph, test: testGraph, deps: keep])
}
// Maven itself resolved some AARs (Robolectric's androidx.test ones): unpack them too.
project.artifacts.findAll { it.type == "aar" && !project.dependencies.any { d -> d.artifactId == it.artifactId && d.groupId == it.groupId } }
        .each { testGraph["${it.groupId}:${it.artifactId}"] = it.version }

def aarDir = new File(base, "target/aar") // shared by every build directory
def libs = [] // [ga, version, scope, file]
def resDirs = [], packages = [] as LinkedHashSet, testPackages = [] as Set, testManifests = []
testGraph.each { ga, ver ->
    def (g, a) = ga.split(":")
    def scope = mainGraph.containsKey(ga) ? "compile" : "test"
    def ds = deps(g, a, ver)
    // Kotlin Multiplatform roots hold only metadata; X-jvm beside X-android is a duplicate.
    if (ds.any { it[0] == g && (it[1] == a + "-android" || it[1] == a + "-jvm") }) return
    if (a.endsWith("-jvm") && testGraph.containsKey("$g:${a[0..-5]}-android".toString())) return
    def pomFile = resolve(system, repoSession, repos, g, a, ver, "pom")
    def packaging = pomFile ? (new XmlSlurper().parse(pomFile).packaging.text() ?: "jar") : "jar"
    if (packaging == "pom") return
    def aar = packaging == "aar" ? resolve(system, repoSession, repos, g, a, ver, "aar") : null
    if (aar == null) {
        def jar = resolve(system, repoSession, repos, g, a, ver, "jar")
        if (jar == null) aar = resolve(system, repoSession, repos, g, a, ver, "aar")
        else { libs << [ga, ver, scope, jar]; return }
    }
    if (aar == null) { log.warn("android.groovy: nothing to resolve for $ga:$ver"); return }
    def dir = new File(aarDir, "$g/$a-$ver")
    if (!new File(dir, ".done").exists()) {
        dir.deleteDir(); dir.mkdirs()
        def zip = new ZipFile(aar)
        zip.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> zip.getInputStream(e).withStream { os << it } }
        }
        zip.close()
        // aapt v1 fixes: <id name=.../> is AAPT2-only; android:lStar is newer than framework-res.apk.
        def res = new File(dir, "res")
        if (res.exists()) res.eachFileRecurse { f ->
            if (!f.name.endsWith(".xml")) return
            def text = f.getText("UTF-8")
            def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    .replaceAll(/<attr name="android:lStar"\s*\/>/, '<attr name="android_lStar" format="float"/>')
                    .replace('android:lStar=', 'android_lStar=')
            if (fixed != text) f.setText(fixed, "UTF-8")
        }
        new File(dir, ".done").text = "ok"
    }
    def classes = new File(dir, "classes.jar")
    if (classes.exists()) libs << [ga, ver, scope, classes]
    new File(dir, "libs").listFiles()?.findAll { it.name.endsWith(".jar") }?.each { libs << [ga, ver, scope, it] }
    def rtxt = new File(dir, "R.txt")
    def res = new File(dir, "res")
    def manifest = new File(dir, "AndroidManifest.xml")
    if (res.exists() && res.list().length > 0) resDirs << res
    if (rtxt.exists() && rtxt.length() > 0 && manifest.exists()) {
        def pkg = new XmlSlurper().parse(manifest).@package.text()
        packages << pkg
        if (scope == "test") testPackages << pkg
    }
    if (scope == "test" && manifest.exists()) testManifests << manifest
}

// The class path: Maven's own jars plus what the walk found.
def handler = new DefaultArtifactHandler("jar")
handler.addedToClasspath = true
def resolved = new LinkedHashSet(project.artifacts.findAll { it.type != "aar" })
libs.eachWithIndex { l, i ->
    def (g, a) = l[0].split(":")
    def art = new org.apache.maven.artifact.DefaultArtifact(g, a, l[1], l[2], "jar",
            l[3].name == "classes.jar" ? null : "lib$i", handler)
    art.file = l[3]
    resolved << art
}
project.resolvedArtifacts = resolved
new File(target, "android").mkdirs()
new File(target, "android/classpath.txt").text = resolved.collect { "${it.scope} ${it.file}" }.join("\n") + "\n"

// Sources: src/main/java and stubs, less the files left out for now (one list, in the pom).
def excluded = (session.userProperties["build.excluded"] ?: project.properties["build.excluded"] ?: "").split(/[\s,]+/).findAll { it }.collect { it.trim() } as Set
def srcRoot = new File(target, "src-main")
srcRoot.deleteDir()
["src/main/java", "stubs"].each { rootName ->
    def root = new File(base, rootName)
    if (!root.exists()) return
    root.eachFileRecurse { f ->
        if (f.isDirectory() || !(f.name.endsWith(".java") || f.name.endsWith(".kt"))) return
        def rel = root.toPath().relativize(f.toPath()).toString()
        if (excluded.contains(rel) || excluded.contains("$rootName/$rel".toString())) return
        def link = new File(srcRoot, rel)
        link.parentFile.mkdirs()
        Files.createSymbolicLink(link.toPath(), f.toPath().toAbsolutePath())
    }
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(srcRoot.path)

// Resources: one aapt call for the app and every AAR.
def manifestDir = new File(target, "android/manifest")
manifestDir.mkdirs()
def appManifest = new File(base, "src/main/AndroidManifest.xml")
def merged = appManifest.getText("UTF-8")
def extraActivities = testManifests.collect { m ->
    def text = m.getText("UTF-8")
    (text =~ /(?s)<activity\b.*?(?:\/>|<\/activity>)/).collect { it }.join("\n")
}.findAll { it }.join("\n")
merged = merged.replaceFirst(/<\/application>/, java.util.regex.Matcher.quoteReplacement(extraActivities + "\n</application>"))
// test-only manifests may use the tools namespace
if (!merged.contains("xmlns:tools")) merged = merged.replaceFirst(/<manifest /, '<manifest xmlns:tools="http://schemas.android.com/tools" ')
new File(manifestDir, "AndroidManifest.xml").setText(merged, "UTF-8")
def gen = new File(target, "generated-sources/aapt")
gen.deleteDir(); gen.mkdirs()
def apk = new File(target, "android/resources.ap_")
def cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", new File(manifestDir, "AndroidManifest.xml").path,
           "-I", "/usr/share/android-framework-res/framework-res.apk",
           "-J", gen.path, "-F", apk.path,
           "--min-sdk-version", "26", "--target-sdk-version", "34"]
def appRes = new File(base, "src/main/res")
if (appRes.exists()) cmd += ["-S", appRes.path]
resDirs.each { cmd += ["-S", it.path] }
if (packages) cmd += ["--extra-packages", packages.join(":")]
new File(target, "android/aapt-command.txt").text = cmd.join(" ") + "\n"
def proc = cmd.execute()
def out = new StringBuffer(), err = new StringBuffer()
proc.consumeProcessOutput(out, err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n$out\n$err")
// Test-only AARs' R classes go to the test sources.
def genTest = new File(target, "generated-test-sources/aapt")
genTest.deleteDir()
testPackages.each { pkg ->
    def from = new File(gen, pkg.replace('.', '/'))
    def to = new File(genTest, pkg.replace('.', '/'))
    to.parentFile.mkdirs()
    from.renameTo(to)
}
project.addCompileSourceRoot(gen.path)
if (genTest.exists()) project.addTestCompileSourceRoot(genTest.path)

// Robolectric's binary resources mode.
def assets = new File(base, "src/main/assets")
def cfgDir = new File(target, "generated-test-resources/android")
new File(cfgDir, "com/android/tools").mkdirs()
new File(cfgDir, "com/android/tools/test_config.properties").text =
        "android_merged_manifest=${new File(manifestDir, 'AndroidManifest.xml').path}\n" +
        "android_resource_apk=${apk.path}\n" +
        "android_merged_assets=${assets.path}\n" +
        "android_custom_package=${project.properties['android.package']}\n"
def testRes = new org.apache.maven.model.Resource()
testRes.directory = cfgDir.path
project.addTestResource(testRes)
