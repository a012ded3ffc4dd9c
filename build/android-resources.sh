#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar-files (classes into the class path, resources and assets for aapt),
# rewrites what Debian's aapt (v1, Android 10 framework) can't read, links src/main/res with them into R classes
# and the resource apk, and writes the properties Robolectric reads.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar/assets" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

unpack() { # aar file, classes dir
  local aar=$1 out=$T/aar/$(basename "$1" .aar)
  mkdir -p "$out" && unzip -qo "$aar" -d "$out"
  for jar in "$out/classes.jar" "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2" || true
  done
  if [ -d "$out/assets" ]; then cp -r "$out/assets/." "$T/aar/assets/"; fi
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1 >> "$T/aar/packages.txt"
    echo "$out/res" >> "$T/aar/res-dirs.txt"
  fi
}
: > "$T/aar/packages.txt"; : > "$T/aar/res-dirs.txt"
(cd "$T/aar-files/main" && find . -name '*.aar' | sort) > "$T/aar/main.txt"
while read -r f; do unpack "$T/aar-files/main/$f" "$T/classes"; done < "$T/aar/main.txt"
(cd "$T/aar-files/test" && find . -name '*.aar' | sort) | while read -r f; do
  grep -qxF "$f" "$T/aar/main.txt" || unpack "$T/aar-files/test/$f" "$T/test-classes"
done

aapt d resources "$FW" 2>/dev/null | grep -oE 'android:attr/[A-Za-z_0-9]+' | sed 's|android:attr/||' | sort -u > "$T/aar/framework-attrs.txt"
python3 - "$T/aar/res-dirs.txt" "$T/aar/framework-attrs.txt" <<'PY'
import os, re, shutil, sys
dirs = open(sys.argv[1]).read().split()
known = set(open(sys.argv[2]).read().split())
macros = {}
for d in dirs:  # drop what needs a newer framework than aapt's
    for q in os.listdir(d):
        m = re.search(r'-v(\d+)$', q)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(d, q))
    for root, _, files in os.walk(d):
        for f in files:
            if f.endswith('.xml'):
                for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()):
                    macros[name] = val.strip()
def styleable_attr(m):  # an android: attr takes no format; one the framework lacks becomes local
    tag = m.group(0)
    name = re.search(r'name="android:([^"]+)"', tag)
    if not name:
        return tag
    fmt = re.search(r'format="([^"]*)"', tag)
    if name.group(1) in known:
        return re.sub(r'\s*format="[^"]*"', '', tag)
    return '<attr name="android_%s" format="%s"/>' % (name.group(1), fmt.group(1) if fmt else 'float')
for d in dirs:
    for root, _, files in os.walk(d):
        values = os.path.basename(root).startswith('values')
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            s = t = open(p, encoding='utf-8').read()
            s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
            if values:
                s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
                s = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
                s = re.sub(r'<declare-styleable.*?</declare-styleable>',
                           lambda m: re.sub(r'<attr\b[^>]*/>', styleable_attr, m.group(0)), s, flags=re.S)
            else:
                s = re.sub(r'"@id/', '"@+id/', s)
            if s != t:
                open(p, 'w', encoding='utf-8').write(s)
PY

args=()
while read -r d; do args+=(-S "$d"); done < "$T/aar/res-dirs.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -A "$T/aar/assets" \
  -I "$FW" --extra-packages "$(sort -u "$T/aar/packages.txt" | grep -vx co.solridor.myfirstapp | paste -sd:)" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=co.solridor.myfirstapp
PROPS
