#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class paths,
# and runs Debian's aapt over the app's res and every AAR's res to make R (and the R2 copies).
# Usage: aapt-gen.sh BASEDIR BUILDDIR EXTRA_R_PACKAGES R2_PACKAGES
set -euo pipefail
base=$1; build=$2; extra=${3:-}; r2=${4:-}
fw=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
gen=$build/generated-sources/r
mkdir -p "$build/classes" "$build/test-classes" "$gen"

explode() { # $1 aar dir, $2 exploded dir, $3 classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=$2/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; unzip -qo "$aar" -d "$d"
      for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qo "$jar" -x 'META-INF/*' -d "$3" || [ $? -eq 11 ]
      done
    fi
  done
}
explode "$build/aar/main" "$build/aar-exploded/main" "$build/classes"
# test-only AARs: in aar/test but not in aar/main
mkdir -p "$build/aar/test-only"
for aar in "$build"/aar/test/*.aar; do
  [ -e "$aar" ] || continue
  [ -e "$build/aar/main/$(basename "$aar")" ] || cp -u "$aar" "$build/aar/test-only/"
done
explode "$build/aar/test-only" "$build/aar-exploded/test" "$build/test-classes"

stamp=$build/aapt.stamp
newest=$(find "$base/src/main/res" "$manifest" "$build/aar/main" "$base/tools" -newer "$stamp" 2>/dev/null | head -1 || true)
if [ ! -f "$stamp" ] || [ -n "$newest" ]; then
  args=(-S "$base/src/main/res"); pkgs=()
  for d in "$build"/aar-exploded/main/*/; do
    [ -d "$d/res" ] && args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
      p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$p" ] && pkgs+=("$p")
    fi
  done
  IFS=: read -r -a app <<< "$extra"
  all=$(printf '%s\n' "${pkgs[@]}" "${app[@]}" | sort -u | paste -sd: -)
  rm -rf "$gen"; mkdir -p "$gen"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -I "$fw" "${args[@]}" \
    -J "$gen" -F "$build/resources.ap_" --extra-packages "$all"
  IFS=: read -r -a r2s <<< "$r2"
  for p in "${r2s[@]}"; do
    dir=$gen/${p//.//}
    sed 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
  done
  touch "$stamp"
fi

mkdir -p "$build/test-classes/com/android/tools"
pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$build/resources.ap_
android_custom_package=$pkg
PROPS
