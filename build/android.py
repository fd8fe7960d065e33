#!/usr/bin/env python3
"""Android build step run by Maven (generate-sources).

1. Unpacks every AAR that copy-dependencies put in target/aars (compile) and target/test-aars
   (test): classes.jar and libs/*.jar go into target/classes or target/test-classes.
2. Copies each AAR's res/ into target/aar-res, rewritten where Debian's aapt 1 rejects it.
3. Links src/main/res with them through aapt: R for the app and every AAR package, and the
   resource table Robolectric loads (target/app.ap_).
4. Lays the first-commit sources that are in the build into target/generated-sources/app
   (src/main/java less the paths in build/excluded-sources.txt) as links.
5. Writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 else "/usr/share/android-framework-res/framework-res.apk"
T = sys.argv[2] if len(sys.argv) > 2 else os.path.join(BASE, "target")


def unpack_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith("/") or (n.startswith("META-INF/") and not n.endswith(".kotlin_module")) \
                    or n.endswith("module-info.class"):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(n))


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def copy_res(src, dest):
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        for fn in files:
            out_dir = os.path.join(dest, rel)
            os.makedirs(out_dir, exist_ok=True)
            p = os.path.join(root, fn)
            if fn.endswith(".xml"):
                text = open(p, encoding="utf-8").read()
                if rel.split(os.sep)[0].startswith("values"):
                    text = fix_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                open(os.path.join(out_dir, fn), "w", encoding="utf-8").write(text)
            else:
                shutil.copy(p, os.path.join(out_dir, fn))


def aar_packages(folder, classes):
    res_dirs, packages = [], []
    if not os.path.isdir(folder):
        return res_dirs, packages
    for fn in sorted(os.listdir(folder)):
        if not fn.endswith(".aar"):
            continue
        stem = fn[:-4]
        with zipfile.ZipFile(os.path.join(folder, fn)) as z:
            names = z.namelist()
            for n in names:
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    unpack_jar(z.read(n), classes)
            manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in names else ""
            m = re.search(r'package="([^"]+)"', manifest)
            if m:
                packages.append(m.group(1))
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                raw = os.path.join(T, "aar-raw", stem)
                shutil.rmtree(raw, ignore_errors=True)
                for n in names:
                    if n.startswith("res/") and not n.endswith("/"):
                        z.extract(n, raw)
                fixed = os.path.join(T, "aar-res", stem)
                shutil.rmtree(fixed, ignore_errors=True)
                copy_res(os.path.join(raw, "res"), fixed)
                res_dirs.append(fixed)
    return res_dirs, packages


def link_sources():
    src = os.path.join(BASE, "src", "main", "java")
    out = os.path.join(T, "generated-sources", "app")
    shutil.rmtree(out, ignore_errors=True)
    excluded = set()
    listing = os.environ.get("EXCLUDED_SOURCES") or os.path.join(BASE, "build", "excluded-sources.txt")
    if os.path.exists(listing):
        for line in open(listing, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.add(line)
    for root, _, files in os.walk(src):
        for fn in files:
            rel = os.path.relpath(os.path.join(root, fn), src)
            if rel in excluded or any(rel.startswith(e.rstrip("/") + "/") for e in excluded if e.endswith("/")):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(root, fn), dest)


def main():
    classes = os.path.join(T, "classes")
    test_classes = os.path.join(T, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
    res_dirs, packages = aar_packages(os.path.join(T, "aars"), classes)
    aar_packages(os.path.join(T, "test-aars"), test_classes)

    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    r_dir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(T, "app.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--max-res-version", "29",
           "-M", manifest, "-I", FRAMEWORK, "-S", os.path.join(BASE, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    own = "whatsapp.web.whatscan.whatsweb.qrscan"
    extra = [p for p in dict.fromkeys(packages) if p != own]
    cmd += ["--extra-packages", ":".join(extra), "-F", apk, "-J", r_dir]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")

    link_sources()

    cfg = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % own)
        if os.path.isdir(assets):
            f.write("android_merged_assets=%s\n" % assets)


if __name__ == "__main__":
    main()
