#!/usr/bin/env bash
# Android packaging steps that Maven has no plugin for (run by the pom in generate-sources):
#  1. unpack each AAR (copied to BUILD/aar-libs and BUILD/aar-test-libs by maven-dependency-plugin)
#     and put its classes.jar and libs/*.jar classes on the class path (BUILD/aar-classes, copied
#     into BUILD/classes, or BUILD/aar-test-classes for test-only AARs);
#  2. rewrite the few AAR resources that Debian's aapt (v1) cannot read;
#  3. build the native stand-ins in stubs/native;
#  4. run aapt: R.java for the app and every AAR package, and the resources apk Robolectric loads.
# Usage: android-prep.sh PROJECT_DIR BUILD_DIR
set -euo pipefail
project=$1
build=$2
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # aar-dir classes-dir
  local src=$1 dest=$2
  mkdir -p "$dest"
  [ -d "$src" ] || return 0
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    local name out
    name=$(basename "$aar" .aar)
    out="$build/aars/$name"
    if [ ! -f "$out/.stamp" ] || [ "$aar" -nt "$out/.stamp" ]; then
      rm -rf "$out"
      mkdir -p "$out"
      (cd "$out" && jar xf "$aar")
      for j in "$out"/classes.jar "$out"/libs/*.jar; do
        [ -f "$j" ] && (cd "$dest" && jar xf "$j")
      done
      rm -rf "$dest/META-INF"
      python3 "$project/tools/aar-res-fix.py" "$out"
      touch "$out/.stamp"
    fi
  done
}

unpack "$build/aar-libs" "$build/aar-classes"
mkdir -p "$build/classes"
cp -r "$build/aar-classes/." "$build/classes/"
unpack "$build/aar-test-libs" "$build/aar-test-classes"

# Native libraries the app loads that only exist for Android devices: empty stand-ins (stubs/native)
# built for this machine, on the tests' java.library.path.
mkdir -p "$build/native"
for c in "$project"/stubs/native/*.c; do
  [ -e "$c" ] || continue
  so="$build/native/$(basename "$c" .c).so"
  [ "$so" -nt "$c" ] || gcc -shared -fPIC -o "$so" "$c"
done

manifest="$project/src/main/AndroidManifest.xml"
[ -f "$manifest" ] || exit 0

res_args=(-S "$project/src/main/res")
packages=()
for d in "$build/aar-libs"/*.aar; do
  [ -e "$d" ] || continue
  out="$build/aars/$(basename "$d" .aar)"
  [ -d "$out/res" ] && res_args+=(-S "$out/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# Library R classes that the code names but no AAR provides (the CA SDK's own R).
packages+=(com.seldebex.hnxacasdk)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

assets=()
[ -d "$project/src/main/assets" ] && assets=(-A "$project/src/main/assets")
mkdir -p "$build/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$build/generated-sources/r" \
  --extra-packages "$extra" -F "$build/app.ap_"
