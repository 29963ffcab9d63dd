#!/bin/bash
# Prepares what the Android tool chain would: the sources, the stand-ins of stubs/,
# the classes of the AARs, R for every package that names it, and the resource APK that
# Robolectric reads.  Run by Maven (generate-sources) as: prepare.sh <left-out list> <target dir> [app_type appid]
set -euo pipefail
LEFT_OUT=$1
T=$2
APP_TYPE=${3:-0}
APP_ID=${4:-4}
ROOT=$(cd "$(dirname "$0")/.." && pwd)
GEN=$T/generated-sources
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# the R packages that the sources name, beside the app's own (the manifest's package)
APP_R="cn.com.elrotor:cn.com.elrotor.loginutil:cn.com.elrotor.mobile.base:cn.com.elrotor.mobile.common\
:cn.com.elrotor.mobile.emojilibrary:cn.com.elrotor.mobile.local:cn.com.elrotor.mobile.pay\
:cn.com.elrotor.mobile.qiniu.short_video:cn.com.elrotor.mobile.speech:cn.com.elrotor.mobile.xhnmedia\
:cn.com.elrotor.mobile.xhnnews:cn.com.elrotor.mobile.xhnsearch:cn.com.elrotor.mobile.xiangwen\
:cn.com.elrotor.mobile.zhengwu:com.chad.library:com.elrotor.xhn.social_sdk_library:com.evnedor.wxhn.gaodemap\
:com.evnedor.wxhn.newslist:com.example.benshipin:com.umeng:com.xiangxue.network"
# AARs whose classes are used but whose resources aapt can't or needn't read
CLASSES_ONLY="core-1.6.10.aar support-compat-28.0.0.aar"

# 1. the sources: src/main/java whole, less the files left out
rm -rf "$GEN/listed" "$GEN/stubs" "$GEN/r"
mkdir -p "$GEN/listed" "$GEN/stubs" "$GEN/r" "$T/classes"
(cd "$ROOT/src/main/java" && find . \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
  | grep -vxF -f <(grep -v -e '^#' -e '^\s*$' "$LEFT_OUT") | xargs -r -d '\n' cp --parents -t "$GEN/listed")

# 2. the stand-ins: each folder of stubs/ holds a source tree
for d in "$ROOT"/stubs/*/; do
  [ -d "$d" ] || continue
  (cd "$d" && find . \( -name '*.java' -o -name '*.kt' \) -print0 | xargs -0 -r cp --parents -t "$GEN/stubs")
done

# 3. the AARs: classes.jar (and libs/*.jar) into the classes, res and package for aapt
# the flavour's values (app_type, appid; the Ben app, appid 122, is isBenShiPin) before src/main/res: aapt takes the first
mkdir -p "$T/flavour-res/values"
cat > "$T/flavour-res/values/flavour.xml" <<XML
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <string name="app_type">$APP_TYPE</string>
    <string name="appid">$APP_ID</string>
    <bool name="isBenShiPin">$([ "$APP_ID" = 122 ] && echo true || echo false)</bool>
</resources>
XML
RES_ARGS=(-S "$T/flavour-res" -S "$ROOT/src/main/res")
PKGS=$APP_R
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.extracted" ] || [ "$aar" -nt "$dir/.extracted" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && { unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true; }
    done
    # aapt 1 knows ids declared as <item type="id">, not as <id>
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*/*.xml' -exec \
      sed -i 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g' {} +
    touch "$dir/.extracted"
  fi
  case " $CLASSES_ONLY " in *" $name.aar "*) continue;; esac
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done

# 4. R and the resource APK
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$GEN/r" --extra-packages "$PKGS" \
  -F "$T/resources.ap_"

# 5. where Robolectric finds them
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.evnedor.wxhn.activity
PROPS

# 6. the @AutoService registrations of the listed sources
python3 "$ROOT/build/autoservice.py" "$GEN/listed" "$T/classes"

# 7. what the data-binding processor makes: BR and the layout-to-binding mapper
python3 "$ROOT/build/databinding.py" "$GEN/listed" "$GEN/r"

# 8. what ARouter's processor makes beside the listed route groups: the root and the providers index
python3 "$ROOT/build/arouter.py" "$GEN/listed" "$GEN/r"
