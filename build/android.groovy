// Android build steps for Maven (run by gmavenplus in phase initialize, after dependency resolution):
//  1. unpacks every resolved AAR under target/aar and puts its classes.jar on all class paths;
//  2. links src/main/res + the AARs' res (rewritten copies that aapt v1 accepts) + src/main/assets with
//     aapt into target/resources.ap_, writing R for the app and dev.garroren.florisboard into
//     target/generated-sources/r, and small R classes for the library packages (fields refer to the
//     app's R) into target/generated-sources/r-libs;
//  3. writes Robolectric's test_config.properties (binary resource mode).
import org.apache.maven.artifact.handler.DefaultArtifactHandler

import java.util.zip.ZipFile

final String APP_PACKAGE = 'com.example.fontkeyboard'
final List<String> EXTRA_PACKAGES = ['dev.garroren.florisboard']

File base = project.basedir
File target = new File(project.build.directory)
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File assets = new File(base, 'src/main/assets')
File rDir = new File(target, 'generated-sources/r')
File rLibDir = new File(target, 'generated-sources/r-libs')
File apk = new File(target, 'resources.ap_')
File symbols = new File(target, 'aapt')

// aapt v1 (API 29) rejects a few forms that newer tools accept; the AARs' res are rewritten once on unpack.
void rewriteRes(File res) {
    res.eachDirRecurse { File dir ->
        boolean values = dir.name.startsWith('values')
        boolean xmlDir = dir.name.startsWith('layout') || dir.name.startsWith('xml')
        if (!values && !xmlDir) return
        dir.eachFileMatch(~/.*\.xml/) { File f ->
            String t = f.getText('UTF-8')
            String n = t
            if (values) {
                n = n.replaceAll(/<id\s+(name="[^"]*")\s*\/>/, '<item type="id" $1/>')
                n = n.replaceAll(/<attr\b[^>]*name="android:[^"]*"[^>]*>/) { String tag ->
                    tag.replaceAll(/\s+format="[^"]*"/, '')
                }
            } else {
                n = n.replace('"@id/', '"@+id/')
            }
            if (n != t) f.setText(n, 'UTF-8')
        }
    }
}

void unzip(File zip, File dir) {
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(dir.canonicalPath)) return
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> z.getInputStream(e).withCloseable { os << it } }
        }
    }
}

// 1. AARs
List<Map> libs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(target, "aar/${a.groupId}/${a.artifactId}-${a.baseVersion}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir()
        unzip(a.file, dir)
        File res = new File(dir, 'res')
        if (res.directory) rewriteRes(res)
        stamp.text = a.file.path
    }
    File classes = new File(dir, 'classes.jar')
    DefaultArtifactHandler handler = new DefaultArtifactHandler('aar')
    handler.extension = 'aar'
    handler.language = 'java'
    handler.addedToClasspath = true
    a.artifactHandler = handler
    a.file = classes

    File res = new File(dir, 'res')
    File rTxt = new File(dir, 'R.txt')
    String pkg = (new File(dir, 'AndroidManifest.xml').getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/)[0][1]
    // test-scope AARs (androidx.test) carry no res that the app links
    if (a.scope != 'test') libs << [pkg: pkg, res: res.directory ? res : null, rTxt: rTxt.length() > 0 ? rTxt : null]
}

// 2. aapt, when any input is newer than the resource package
long newest(File f) {
    if (!f.exists()) return 0L
    long t = f.lastModified()
    if (f.directory) f.eachFileRecurse { t = Math.max(t, it.lastModified()) }
    return t
}
List<File> inputs = [manifest, appRes, assets, new File(base, 'pom.xml'), new File(base, 'build/android.groovy')]
long inputTime = inputs.collect { newest(it) }.max()
File appR = new File(rDir, APP_PACKAGE.replace('.', '/') + '/R.java')
if (!apk.exists() || !appR.exists() || apk.lastModified() < inputTime) {
    [rDir, rLibDir, symbols].each { it.deleteDir(); it.mkdirs() }
    List<String> cmd = [project.properties['aapt'], 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                        '-M', manifest.path, '-S', appRes.path]
    libs.findAll { it.res }.each { cmd += ['-S', it.res.path] }
    if (assets.directory) cmd += ['-A', assets.path]
    cmd += ['-I', project.properties['android.framework.res'],
            '--extra-packages', EXTRA_PACKAGES.join(':'),
            '-J', rDir.path, '--output-text-symbols', symbols.path, '-F', apk.path]
    log.info("aapt: linking ${libs.count { it.res } + 1} res folders")
    Process p = cmd.execute(null, base)
    StringBuilder out = new StringBuilder()
    p.consumeProcessOutput(out, out)
    if (p.waitFor() != 0) {
        apk.delete()
        throw new IllegalStateException("aapt failed:\n" + out)
    }

    // aapt's javadoc makes up most of each R.java; kapt and kotlinc read them faster without it
    rDir.eachFileRecurse { File f ->
        if (f.name == 'R.java') f.setText(f.getText('UTF-8').replaceAll(/(?s)\/\*.*?\*\//, '').replaceAll(/\n\s*\n/, '\n'), 'UTF-8')
    }

    // Library R classes: each library's own symbols, pointing at the app's ids.
    Set<String> appSymbols = new File(symbols, 'R.txt').readLines().collect {
        List<String> w = it.split(' ')
        "${w[1]} ${w[2]}".toString()
    } as Set
    String appRClass = APP_PACKAGE + '.R'
    libs.findAll { it.rTxt && it.pkg != APP_PACKAGE && !(it.pkg in EXTRA_PACKAGES) }.groupBy { it.pkg }.each { pkg, same ->
        Map<String, Set<String>> byType = new TreeMap<>()
        same.each { lib ->
            lib.rTxt.eachLine { line ->
                List<String> w = line.split(' ')
                if (w.size() >= 3 && "${w[1]} ${w[2]}".toString() in appSymbols) {
                    byType.computeIfAbsent(w[1]) { new TreeSet<String>() } << ((w[0] == 'int[]' ? 'int[] ' : 'int ') + w[2])
                }
            }
        }
        File f = new File(rLibDir, pkg.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs()
        f.withWriter('UTF-8') { w ->
            w << "package ${pkg};\n\npublic final class R {\n"
            byType.each { type, fields ->
                w << "  public static final class ${type} {\n"
                fields.each { decl ->
                    String name = decl.substring(decl.lastIndexOf(' ') + 1)
                    w << "    public static final ${decl} = ${appRClass}.${type}.${name};\n"
                }
                w << "  }\n"
            }
            w << "}\n"
        }
    }
} else {
    log.info('aapt: resources up to date')
}
// javac's source roots (kotlinc and kapt name theirs in pom.xml)
[new File(base, 'stubs/java'), rDir, rLibDir].each { project.addCompileSourceRoot(it.path) }

// 3. Robolectric's binary resource mode
File config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
Properties tc = new Properties()
tc['android_merged_manifest'] = manifest.path
tc['android_merged_assets'] = assets.path
tc['android_resource_apk'] = apk.path
tc['android_custom_package'] = APP_PACKAGE
config.withWriter('UTF-8') { tc.store(it, null) }
