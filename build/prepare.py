#!/usr/bin/env python3
"""The Android step of the build, run before Maven (README: the build and test command).

1. Fetches the AARs that build/aars.xml names (Maven puts no AAR on a class path).
2. Unpacks classes.jar and libs/*.jar of each into target/aar/aar-classes.jar, which the pom puts on the class path.
3. Packs the app's manifest and res/ with the AARs' res/ through Debian's aapt2 (package aapt) into
   target/aar/resources.ap_, and writes R.java for the app's packages and for each AAR's package
   (target/generated-sources/r). It is API 29: the AARs' values that it can't read (android:lStar) are dropped.
4. Tells Robolectric where the packed resources and the manifest are (test_config.properties).
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AAR = os.path.join(TARGET, 'aar')
FILES = os.path.join(AAR, 'files')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
R_OUT = os.path.join(TARGET, 'generated-sources/r')
TEST_CONFIG = os.path.join(TARGET, 'generated-test-resources/com/android/tools/test_config.properties')
# Packages of the app whose R the code uses, beside the manifest's own.
APP_R_PACKAGES = [
    'io.mirozo.app', 'io.mirozo.app.home', 'io.mirozo.app.universedesign', 'io.mirozo.app.assistant',
    'io.mirozo.app.commonui', 'com.poligon.axon', 'io.mirozo.app.passport_biz', 'io.mirozo.app.billing',
    'io.mirozo.app.photopicker', 'io.mirozo.app.business.shared', 'io.mirozo.app.permission',
    'io.mirozo.app.appdebugger', 'io.mirozo.app.assemble', 'io.mirozo.app.user', 'io.mirozo.app.web_component',
    'io.mirozo.app.webview.lib', 'com.bytedance.common.utility', 'androidx.recyclerview',
]
LSTAR = re.compile(r'.*android:lStar.*\n')
ID_TAG = re.compile(r'<id (name="[^"]+")')


def run(cmd, **kw):
    print('+', ' '.join(c[:200] for c in cmd[:12]), '...' if len(cmd) > 12 else '', flush=True)
    subprocess.run(cmd, check=True, **kw)


def newer(target, *sources):
    if not os.path.exists(target):
        return False
    t = os.path.getmtime(target)
    for s in sources:
        if os.path.isdir(s):
            for d, _, fs in os.walk(s):
                for f in fs + ['.']:
                    if os.path.getmtime(os.path.join(d, f)) > t:
                        return False
        elif os.path.exists(s) and os.path.getmtime(s) > t:
            return False
    return True


def too_new(name):
    """Resources for API 30 and up, which this aapt (API 29) can't link."""
    m = re.search(r'-v(\d+)(/|-)', name)
    return bool(m) and int(m.group(1)) > 29


def fetch():
    if os.path.isdir(FILES) and newer(os.path.join(FILES, '.done'), os.path.join(ROOT, 'build/aars.xml')):
        return
    shutil.rmtree(FILES, ignore_errors=True)
    run(['mvn', '-B', '-q', '-f', os.path.join(ROOT, 'build/aars.xml'), 'dependency:copy-dependencies',
         '-DoutputDirectory=' + FILES])
    open(os.path.join(FILES, '.done'), 'w').close()


def unpack():
    """Returns [(package, res dir or None)] of the AARs, and writes aar-classes.jar."""
    out = []
    jar = os.path.join(AAR, 'aar-classes.jar')
    fresh = newer(jar, os.path.join(FILES, '.done'))
    seen = set()
    zout = None if fresh else zipfile.ZipFile(jar + '.tmp', 'w', zipfile.ZIP_DEFLATED)
    for name in sorted(os.listdir(FILES)):
        if not name.endswith('.aar'):
            continue
        base = name[:-4]
        with zipfile.ZipFile(os.path.join(FILES, name)) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            resdir = os.path.join(AAR, 'res', base)
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in z.namelist())
            if has_res and not os.path.isdir(resdir):
                for n in z.namelist():
                    if n.startswith('res/') and not n.endswith('/') and not too_new(n):
                        dest = os.path.join(AAR, 'res', base, n[4:])
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        data = z.read(n)
                        if n.endswith('.xml') and n.startswith('res/values'):
                            text = LSTAR.sub('', data.decode('utf-8'))
                            data = ID_TAG.sub(r'<item type="id" \1', text).encode('utf-8')
                        with open(dest, 'wb') as f:
                            f.write(data)
            out.append((package, resdir if has_res else None))
            if zout is None:
                continue
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    import io
                    with zipfile.ZipFile(io.BytesIO(z.read(n))) as inner:
                        for e in inner.infolist():
                            if e.is_dir() or e.filename in seen or e.filename.startswith('META-INF/MANIFEST'):
                                continue
                            if e.filename.endswith('module-info.class'):
                                continue
                            seen.add(e.filename)
                            zout.writestr(e, inner.read(e.filename))
    if zout is not None:
        zout.close()
        os.replace(jar + '.tmp', jar)
    return out


def aapt(aars):
    """aapt2 (in Debian's aapt package): aapt 1 can't keep the first commit's type ids (public.xml puts
    attr at 0x7f04, and aapt 1 wants attr first)."""
    ap = os.path.join(AAR, 'resources.ap_')
    res_dirs = [r for _, r in aars if r]
    if newer(ap, MANIFEST, RES, ASSETS, __file__, jar_stamp()) and os.path.isdir(R_OUT):
        return ap
    packages = []
    for p in APP_R_PACKAGES + [p for p, _ in aars]:
        if p not in packages:
            packages.append(p)
    compiled = os.path.join(AAR, 'compiled')
    os.makedirs(compiled, exist_ok=True)
    flats = []
    # Later -R files override earlier ones: the AARs in reverse order, then the app's own res.
    for r in reversed(res_dirs):
        z = os.path.join(compiled, os.path.basename(r) + '.zip')
        if not newer(z, r):
            run(['aapt2', 'compile', '--dir', r, '-o', z])
        flats.append(z)
    if os.path.isdir(RES):
        z = os.path.join(compiled, 'app.zip')
        run(['aapt2', 'compile', '--dir', RES, '-o', z])
        flats.append(z)
    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(R_OUT)
    cmd = ['aapt2', 'link', '--auto-add-overlay', '--no-version-vectors',
           '--manifest', MANIFEST, '-I', FRAMEWORK, '--java', R_OUT, '-o', ap,
           '--extra-packages', ':'.join(p for p in packages)]
    for z in flats:
        cmd += ['-R', z]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    run(cmd)
    return ap


def jar_stamp():
    return os.path.join(AAR, 'aar-classes.jar')


NATIVE = os.path.join(TARGET, 'native')


def natives():
    """Builds the stand-ins of the native libraries (stubs/native) into target/native."""
    jdk = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    inc = ['-I' + os.path.join(jdk, 'include'), '-I' + os.path.join(jdk, 'include', 'linux')]
    src = os.path.join(ROOT, 'stubs', 'native')
    os.makedirs(NATIVE, exist_ok=True)
    run(['gcc', '-shared', '-fPIC', '-O2'] + inc + [os.path.join(src, 'axon.c'), '-o', os.path.join(NATIVE, 'libaxon.so')])
    run(['gcc', '-shared', '-fPIC', '-O2'] + inc + ['-I/usr/include/opus', os.path.join(src, 'lark.c'),
         '-o', os.path.join(NATIVE, 'liblark.so'), '-lopus', '-logg'])
    run(['g++', '-shared', '-fPIC', '-O2'] + inc + [os.path.join(src, 'icu_lark.cpp'),
         '-o', os.path.join(NATIVE, 'libicu_lark.so'), '-licui18n', '-licuuc'])


def main():
    if not os.path.exists(FRAMEWORK) or not shutil.which('aapt2'):
        sys.exit('needs Debian\'s aapt and android-framework-res (apt-get install aapt android-framework-res)')
    os.makedirs(AAR, exist_ok=True)
    fetch()
    aars = unpack()
    ap = aapt(aars)
    os.makedirs(os.path.dirname(TEST_CONFIG), exist_ok=True)
    with open(TEST_CONFIG, 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=io.mirozo.app.android\n' % (ap, MANIFEST, ASSETS))
    natives()


if __name__ == '__main__':
    main()
