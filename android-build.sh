#!/usr/bin/env bash
# Android steps that Maven has no plug-in for: explodes the AARs, stages the resources and runs
# Debian's aapt, which writes the R classes and target/resources.ap_ (read by Robolectric).
# Usage: android-build.sh <basedir> <target>
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
cd "$base"

# 1. AARs: resources kept under target/aar/<scope>/<name>/, classes unzipped into the class folders.
for scope in main test; do
  classes=$target/classes
  [ "$scope" = test ] && classes=$target/test-classes
  mkdir -p "$classes"
  for aar in "$target"/aar-files/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aar/$scope/$(basename "$aar" .aar)
    [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$classes" 2>/dev/null || true
    done
    touch "$dir"
  done
done
# dagger-android-support 2.22.1 was built against the old support library: point its classes at
# AndroidX, as Android's Jetifier does. Only constant-pool strings change, so lengths may change freely.
python3 - "$target"/classes/dagger/android/support/*.class <<'EOF'
import struct, sys
names = [(b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
         (b'android/support/v4/app/DialogFragment', b'androidx/fragment/app/DialogFragment'),
         (b'android/support/v7/app/', b'androidx/appcompat/app/'),
         (b'android/support/annotation/', b'androidx/annotation/')]
sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
for path in sys.argv[1:]:
    data = open(path, 'rb').read()
    out, pos = bytearray(data[:10]), 10
    count, i = struct.unpack('>H', data[8:10])[0], 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + n]
            for old, new in names:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    out += data[pos:]
    open(path, 'wb').write(out)
EOF

# 2. Resources: skipped when nothing they come from changed.
stamp=$target/aapt.stamp
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/java/app/core/ViewIds.java \
    "$0" "$target"/aar-files -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
res=$target/res-app
rm -rf "$res" "$target/generated-sources/r" && mkdir -p "$res/values" "$target/generated-sources/r"
[ -d src/main/res ] && cp -r src/main/res/. "$res/"
# aapt1 knows no res/navigation: graphs become xml resources, and forward id references are allowed.
for nav in "$res"/navigation*; do
  [ -d "$nav" ] || continue
  mkdir -p "$res/xml${nav#$res/navigation}" && mv "$nav"/* "$res/xml${nav#$res/navigation}/" && rmdir "$nav"
done
find "$res" -name '*.xml' -exec sed -i 's|@navigation/|@xml/|g; s|"@id/|"@+id/|g' {} +
# R.id keeps the values of app/core/ViewIds.java, the first commit's copy of R.id.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  sed -nE 's/.*public final static int ([A-Za-z0-9_]+) = (0x[0-9a-f]+);.*/  <item type="id" name="\1"\/>\n  <public type="id" name="\1" id="\2"\/>/p' \
    src/main/java/app/core/ViewIds.java
  echo '</resources>'
} > "$res/values/view_ids.xml"

libres=()
declare -A libpkg
for dir in "$target"/aar/main/*/; do
  [ -d "$dir/res" ] && libres+=(-S "$dir/res")
  if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
    pkg=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && libpkg[$pkg]=$dir/R.txt
  fi
done
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M src/main/AndroidManifest.xml -S "$res" "${libres[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --output-text-symbols "$target"

# Each library's R holds the symbols of its own R.txt with the values aapt gave them.
app_pkg=hu.garvolio.mobiljegyapp
for pkg in "${!libpkg[@]}" hu.garvolio.mobiljegy.sdk; do
  [ "$pkg" = "$app_pkg" ] && continue
  out=$target/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  symbols=${libpkg[$pkg]:-$target/R.txt}
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; val[key] = substr($0, index($0, $4)); next }
    FNR == 1 { print "package " pkg ";\npublic final class R {" }
    { key = $2 " " $3; if (!(key in val) || seen[key]++) next
      if ($2 != cls) { if (cls != "") print "  }"; cls = $2; print "  public static final class " cls " {" }
      t = ($1 == "int[]") ? "int[]" : "int"
      v = val[key]; if (t == "int[]") v = "{" substr(v, 3, length(v) - 4) "}"
      print "    public static " t " " $3 " = " v ";" }
    END { if (cls != "") print "  }"; print "}" }' "$target/R.txt" <(sort -k2,2 -s "$symbols") > "$out"
done
touch "$stamp"
