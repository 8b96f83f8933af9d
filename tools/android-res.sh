#!/usr/bin/env bash
# Android resource step for a Maven-only build (no Gradle, no Android SDK).
# Called by exec-maven-plugin in generate-sources (see pom.xml); can also run by hand:
#   tools/android-res.sh <basedir> <target-dir> [<Jetifier's class path>]
# (the class path is needed only when an AAR is built on the old support library, see step 1)
#
# Inputs (files written by maven-dependency-plugin:build-classpath earlier in the build):
#   target/android/aar-main.path  AARs of compile/runtime scope (':'-separated)
#   target/android/aar-test.path  AARs of all scopes incl. test
# Environment (pom.xml passes them; defaults shown):
#   AAPT=aapt                    Debian package "aapt" (v1, Android 10)
#   ANDROID_JAR=/usr/share/android-framework-res/framework-res.apk   (-I for aapt)
#   MAX_RES_VERSION=29           drop res dirs qualified -vNN above this (aapt --max-res-version)
#   APP_PACKAGE=com.zaldemex.intercom
#   KEPT_R_STRICT=true           fail when a hand-kept R disagrees with the compiled table
#
# Outputs:
#   target/android/resources.ap_                  compiled resources (resources.arsc, res/, assets/, manifest)
#   target/android/R.txt                          every symbol with its final id
#   target/android/public-assigned.xml            ids aapt assigned (aapt -P), handy to extend public.xml
#   target/generated-sources/android-r/**/R.java  one slim R per AAR package, a full R for each
#                                                 package that src/main/java keeps an R for
#   target/classes/...                            classes.jar (+ libs/*.jar) of main-scope AARs
#   target/test-classes/...                       classes.jar of test-only AARs (androidx.test:monitor ...)
#   target/generated-test-resources/android/com/android/tools/test_config.properties  (Robolectric)
set -euo pipefail

BASE=$(cd "${1:-.}" && pwd)
TARGET=${2:-$BASE/target}
AAPT=${AAPT:-aapt}
ANDROID_JAR=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}
MAX_RES_VERSION=${MAX_RES_VERSION:-29}
APP_PACKAGE=${APP_PACKAGE:-com.zaldemex.intercom}
KEPT_R_STRICT=${KEPT_R_STRICT:-true}
JETIFIER_CP=${3:-}

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
W=$TARGET/android
GEN=$TARGET/generated-sources/android-r
TCFG=$TARGET/generated-test-resources/android/com/android/tools
mapfile -t KEPT_RS < <(find "$BASE/src/main/java" -name R.java | sort)

command -v "$AAPT" >/dev/null || { echo "android-res: '$AAPT' not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$ANDROID_JAR" ] || { echo "android-res: $ANDROID_JAR missing (apt-get install android-framework-res)" >&2; exit 1; }

split() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
MAIN_AARS=$(split "$W/aar-main.path")
TEST_ONLY_AARS=$(split "$W/aar-test.path" | grep -vxF -f <(echo "${MAIN_AARS:-/none}") || true)

# ---- up-to-date check: skip everything when no input changed -------------------------
stamp=$( { echo "$MAIN_AARS"; echo "$TEST_ONLY_AARS"; echo "$ANDROID_JAR $MAX_RES_VERSION $APP_PACKAGE";
           { find "$MANIFEST" "$APP_RES" "$APP_ASSETS" "${KEPT_RS[@]}" "$0" "$BASE/tools/android-r.py" "$BASE/tools/Jetify.java" -type f -printf '%p %s %T@\n' 2>/dev/null || true; } | sort; } | md5sum)
if [ -f "$W/stamp" ] && [ "$(cat "$W/stamp")" = "$stamp" ] && [ -f "$W/resources.ap_" ] && [ -d "$TARGET/classes" ]; then
  echo "android-res: up to date"; exit 0
fi
rm -rf "$W/aar" "$W/assets" "$GEN" "$W/rjava"; mkdir -p "$W/aar" "$W/assets" "$GEN" "$W/rjava" "$TCFG" \
  "$TARGET/classes" "$TARGET/test-classes"

# ---- 1. unpack AARs; classes go straight into the output dirs -------------------------
sargs=() ; libs=()          # libs: "package<TAB>dir"
n=0
for aar in $MAIN_AARS; do
  n=$((n+1)); d=$W/aar/$(printf %03d $n)-$(basename "$aar" .aar)
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  # built on the old support library (its classes name android.support, none androidx: uCrop 2.2.0, okdownload 1.0.7):
  # Jetifier rewrites its classes, res/ and manifest to the AndroidX names (tools/Jetify.java)
  if [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -aoE 'android/support/|androidx/' | sort -u)" = android/support/ ]; then
    java -cp "${JETIFIER_CP:?android-res: $aar needs Jetifier: give its class path (3rd argument)}" "$BASE/tools/Jetify.java" "$aar" "$d.aar"
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$d.aar" -d "$d"
    echo "android-res: jetified $(basename "$aar")"
  fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$TARGET/classes"
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$TARGET/classes"; fi; done
  [ -d "$d/assets" ] && cp -R "$d/assets/." "$W/assets/"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ]; then
    # aapt v1 does not know some aapt2-era syntax that AARs now ship; rewrite it:
    #  <id name=x/> -> <item type="id" name=x/>; format= on android: attrs in styleables;
    #  <dimen>30%</dimen> -> fraction item; forward "@id/x" refs in layouts -> "@+id/x";
    #  <macro> (material >= 1.8) -> expanded in place.
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
    find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    if grep -rqs '<macro ' "$d/res"; then
      grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$d/res" \
        | sed -E 's#<macro name="([^"]+)">[[:space:]]*([^<]*[^[:space:]<])[[:space:]]*</macro>#s|@macro/\1"|\2"|g;s|@macro/\1<|\2<|g#' > "$d/macros.sed"
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E -e '/<macro name=/d'
      for _ in 1 2 3; do find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -f "$d/macros.sed"; done
    fi
    sargs+=(-S "$d/res")
  fi
  # a library needs an R class when its R.txt names symbols (even without res/ of its own)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then libs+=("$pkg	$d"); fi
done
for aar in $TEST_ONLY_AARS; do
  t=$(mktemp -d); unzip -q -o "$aar" classes.jar -d "$t" 2>/dev/null || true
  if [ -f "$t/classes.jar" ]; then unzip -q -o "$t/classes.jar" -d "$TARGET/test-classes"; fi
  rm -rf "$t"
done
rm -f "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/test-classes/META-INF/MANIFEST.MF"
[ -d "$APP_ASSETS" ] && cp -R "$APP_ASSETS/." "$W/assets/"     # app assets win

# ---- 2. aapt: one resource table for app + all libraries (package 0x7f) ----------------
# app res first: "-S: the first match found (left to right) will take precedence"
appres=(); [ -d "$APP_RES" ] && appres=(-S "$APP_RES")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  --max-res-version "$MAX_RES_VERSION" \
  -M "$MANIFEST" -I "$ANDROID_JAR" "${appres[@]}" "${sargs[@]}" -A "$W/assets" \
  -F "$W/resources.ap_" -J "$W/rjava" --output-text-symbols "$W" -P "$W/public-assigned.xml"

# ---- 3. R classes: for each library package, the symbols its R.txt names, with final ids --
gen_r() {  # gen_r <package> <names-file or "-" for all> <final|nonfinal>
  local pkg=$1 names=$2 mod=$3 out=$GEN/${1//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -v mod="$mod" -v names="$names" '
    BEGIN { if (names != "-") while ((getline l < names) > 0) { split(l, f, " "); want[f[2] " " f[3]] = 1 } }
    { key = $2 " " $3
      if (names != "-" && !(key in want)) next
      if (!($2 in seen)) { seen[$2] = 1; types[++nt] = $2 }
      v = $4; for (i = 5; i <= NF; i++) v = v " " $i
      body[$2] = body[$2] "    public static " (mod == "final" ? "final " : "") $1 " " $3 " = " v ";\n"
      got[key] = 1 }
    END {
      printf "/* generated by tools/android-res.sh from aapt R.txt */\npackage %s;\n\npublic final class R {\n  private R() {}\n", pkg
      for (i = 1; i <= nt; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", types[i], types[i], body[types[i]]
      print "}" }' "$W/R.txt" > "$out"
  # symbols a library's R.txt names but the table lacks are left out, as AGP does: they are
  # transitive names from the versions the library was built against (harmless unless its
  # bytecode reads them: then NoSuchFieldError at run time)
  if [ "$names" != "-" ]; then
    missing=$(awk 'NR==FNR { have[$2 " " $3] = 1; next } !(($2 " " $3) in have) { n++; if (n <= 3) s = s " " $2 "/" $3 }
                   END { if (n) print n " (" substr(s, 2) (n > 3 ? " ..." : "") ")" }' "$W/R.txt" "$names")
    [ -z "$missing" ] || echo "android-res: note: $pkg: R.txt names $missing not in the table; left out" >&2
  fi
}
declare -A done_pkg=()
for l in "${libs[@]}"; do
  pkg=${l%%	*}; d=${l#*	}
  [ -n "${done_pkg[$pkg]:-}" ] && continue; done_pkg[$pkg]=1
  [ -f "$BASE/src/main/java/${pkg//.//}/R.java" ] && continue
  gen_r "$pkg" "$d/R.txt" final
done

# ---- 4. the R classes of the first commit's packages (com/**/R.java, kept by hand): generated
#         whole from the table; every id they hold must keep its value (res/values/public.xml)
python3 "$BASE/tools/android-r.py" gen "$W/R.txt" "$GEN" "${KEPT_RS[@]}" || [ "$KEPT_R_STRICT" != true ]

# ---- 5. Robolectric build-system API (read by RobolectricTestRunner) ---------------------
{ echo "android_merged_manifest=$MANIFEST"
  echo "android_merged_resources=$W/aar"      # ignored by Robolectric 4.18 (binary mode)
  echo "android_merged_assets=$W/assets"       # ignored by Robolectric 4.18 (assets are in the apk)
  echo "android_resource_apk=$W/resources.ap_"
  echo "android_custom_package=$APP_PACKAGE"; } > "$TCFG/test_config.properties"

echo "$stamp" > "$W/stamp"
echo "android-res: $(echo "$MAIN_AARS" | grep -c .) AARs (+$(echo "$TEST_ONLY_AARS" | grep -c .) test-only), ${#libs[@]} library R classes, $(grep -c . "$W/R.txt") symbols in the table"
