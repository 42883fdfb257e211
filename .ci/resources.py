#!/usr/bin/env python3
"""Build step (generate-sources): puts the AARs' classes on the class path and makes R with Debian's aapt.

Maven puts no AAR on a class path, so each AAR that target/aars holds (copied there by maven-dependency-plugin)
has its classes.jar unpacked into target/classes (test-only AARs into target/test-classes). The app's
resources and the libraries' resources are then linked by aapt against Android 10's framework-res.apk, which
writes R.java for the app and every library package, and the resource table target/resources.ap_ that
Robolectric loads through com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = sys.argv[1] if len(sys.argv) > 1 else os.path.join(base, "target")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
unpacked = os.path.join(target, "aar")
gen = os.path.join(target, "generated-sources", "r")
framework = "/usr/share/android-framework-res/framework-res.apk"


def unpack_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar = os.path.join(unpacked, "jars", os.path.basename(aar) + "-" + os.path.basename(name))
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry.endswith(".class"):
                            j.extract(entry, into)


def dedupe_attrs(match):
    seen, out = set(), []
    for line in match.group(1).split("\n"):
        m = re.match(r'\s*<attr name="([^"]+)"\s*/>\s*$', line)
        if m and m.group(1) in seen:
            continue
        if m:
            seen.add(m.group(1))
        out.append(line)
    return "\n".join(out)


def unpack_res(aar):
    """Extracts res/ of an AAR, returns (res dir or None, package)."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        has_res = False
        for entry in z.namelist():
            if entry.startswith("res/") and not entry.endswith("/"):
                z.extract(entry, out)
                has_res = True
    res = os.path.join(out, "res")
    if has_res:
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml") and os.path.basename(root).split("-")[0] in ("values", "layout"):
                    p = os.path.join(root, f)
                    text = open(p, encoding="utf-8").read()
                    # aapt 1 knows neither <id name=".."/> nor a layout's reference to an id declared further down
                    fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    # nor an attribute named twice in one styleable
                    # nor a format given to a framework attribute
                    fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
                    fixed = re.sub(r'(<declare-styleable.*?</declare-styleable>)', dedupe_attrs, fixed, flags=re.S)
                    if os.path.basename(root).startswith("layout"):
                        fixed = fixed.replace('"@id/', '"@+id/')
                    if fixed != text:
                        open(p, "w", encoding="utf-8").write(fixed)
    return (res if has_res else None), package


def main():
    aars = sorted(os.path.join(target, "aars", f) for f in os.listdir(os.path.join(target, "aars")) if f.endswith(".aar"))
    main_names = {os.path.basename(a) for a in aars}
    test_dir = os.path.join(target, "test-aars")
    test_aars = sorted(os.path.join(test_dir, f) for f in os.listdir(test_dir)
                       if f.endswith(".aar") and f not in main_names) if os.path.isdir(test_dir) else []
    stamp = os.path.join(unpacked, "stamp")
    key = "\n".join(os.path.basename(a) for a in aars + test_aars)
    if not (os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(os.path.join(classes, "androidx"))):
        shutil.rmtree(unpacked, ignore_errors=True)
        os.makedirs(classes, exist_ok=True)
        for a in aars:
            unpack_classes(a, classes)
        for a in test_aars:
            unpack_classes(a, test_classes)
        libs = [unpack_res(a) for a in aars]
        with open(os.path.join(unpacked, "libs.txt"), "w") as f:
            for res, package in libs:
                f.write(f"{res or ''}\t{package}\n")
        open(stamp, "w").write(key)
    libs = [line.rstrip("\n").split("\t") for line in open(os.path.join(unpacked, "libs.txt"))]
    packages = sorted({p for _, p in libs if p != "com.alvaria.moderntheme.launcher"})
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-J", gen,
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-S", os.path.join(base, "src/main/res")]
    for res, _ in libs:
        if res:
            cmd += ["-S", res]
    cmd += ["-A", os.path.join(base, "src/main/assets"), "-I", framework,
            "--extra-packages", ":".join(packages), "-F", os.path.join(target, "resources.ap_")]
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit(r.returncode)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={base}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={target}/resources.ap_\n"
                f"android_merged_assets={base}/src/main/assets\n"
                f"android_custom_package=com.alvaria.moderntheme.launcher\n")


main()
