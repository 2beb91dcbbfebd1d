#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (lists written by maven-dependency-plugin), puts their
# classes on the class path and builds R and the resource package with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# packages whose R.java the first commit holds
OWN_R=" androidx.cardview androidx.lifecycle.process androidx.lifecycle.viewmodel.savedstate com.velnovo.gcloudvoice "

mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar
unpack() { # aar file, classes dir
  local dir=$T/aar/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  echo "$dir"
}

res_args=()
packages=""
IFS=':' read -r -a aars < $T/aars.txt || true
for aar in "${aars[@]}"; do
  dir=$(unpack "$aar" $T/classes)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
    case "$OWN_R" in *" $pkg "*) ;; *) packages="$packages:$pkg" ;; esac
  fi
done
IFS=':' read -r -a test_aars < $T/test-aars.txt || true
for aar in "${test_aars[@]}"; do
  case ":$(cat $T/aars.txt):" in *":$aar:"*) ;; *) unpack "$aar" $T/test-classes >/dev/null ;; esac
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "com.ralletix.sdk$packages"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=dev.song.kiem.loan.vu
PROPS
