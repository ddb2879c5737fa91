#!/usr/bin/env bash
# Unpacks the AARs that the build copied to target/aar-files (their classes into target/aar-classes);
# then compiles src/main/res with the resources of every unpacked AAR (Debian's aapt v1, against
# Debian's framework-res.apk): the merged manifest, the app's R, an R for each library package that has resources,
# and the resource apk that Robolectric loads (named in com/android/tools/test_config.properties).
# Usage: tools/aapt.sh <maven target dir>
set -euo pipefail
T=$(realpath "$1"); ROOT=$(pwd)
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r; RES=$T/aar-res
mkdir -p "$RES" "$T/aar" "$T/test-classes/com/android/tools" "$T/aar-classes"
for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d.tmp"
  for j in "$d.tmp/classes.jar" "$d.tmp"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/aar-classes" -x 'META-INF/MANIFEST.MF'
  done
  mv "$d.tmp" "$d"
done
stamp=$T/aapt.stamp
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets tools/aapt.sh -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
args=(); pkgs=()
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -d "$RES/$n" ]; then
      # aapt v1 reads these AARs after three rewrites of a copy of their res folders
      cp -r "$d/res" "$RES/$n.tmp"
      find "$RES/$n.tmp" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$RES/$n.tmp" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      mv "$RES/$n.tmp" "$RES/$n"
    fi
    args+=(-S "$RES/$n")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# the merged manifest: the app's, with the permissions and application components of each AAR
python3 - "$T" <<'PY'
import glob, sys, xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
for p, u in (('android', A[1:-1]), ('tools', 'http://schemas.android.com/tools')):
    ET.register_namespace(p, u)
t = sys.argv[1]
app = ET.parse('src/main/AndroidManifest.xml')
root = app.getroot(); pkg = root.get('package'); application = root.find('application')
seen = {(e.tag, e.get(A + 'name')): e for e in list(root) + list(application)}
for f in sorted(glob.glob(t + '/aar/*/AndroidManifest.xml')):
    lib = ET.fromstring(open(f).read().replace('${applicationId}', pkg))
    items = [(root, e) for e in lib.findall('uses-permission')]
    items += [(application, e) for e in (lib.find('application') if lib.find('application') is not None else [])]
    for parent, e in items:
        key = (e.tag, e.get(A + 'name'))
        if key in seen:
            have = {(c.tag, c.get(A + 'name')) for c in seen[key]}
            seen[key].extend(c for c in e if (c.tag, c.get(A + 'name')) not in have)
        else:
            parent.append(e); seen[key] = e
app.write(t + '/AndroidManifest.xml', encoding='utf-8', xml_declaration=True)
PY
rm -rf "$GEN"; mkdir -p "$GEN"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$GEN" -M "$T/AndroidManifest.xml" -S src/main/res "${args[@]}" \
  -I "$FW" "${assets[@]}" -F "$T/resources.ap_"
# the libraries' R classes: the app's R holds every id; each library R hands on to it
APPR=$(find "$GEN" -name R.java)
APP_PKG=$(sed -n 's/^package \(.*\);/\1/p' "$APPR")
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$APPR"
types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$APPR")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$APP_PKG" ] && continue
  dir=$GEN/${p//.//}; mkdir -p "$dir"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$dir/R.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
touch "$stamp"
