#!/bin/bash
# Unpacks each AAR (classes.jar into target/classes, res/ for aapt), runs Debian's aapt over
# src/main/res and the AARs' res, generates R for the app's package, every R package that the code
# imports and each AAR's package, and writes the resource apk and the config Robolectric reads.
set -e
T=target; mkdir -p $T/aars $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=() pk=(com.project.zz_baselibrary com.project.zz_applibrary com.project.zz_image_edit
  com.project.bmp_z_comm com.project.bmp_liftSite com.project.bmp_maintain com.project.bmp_pipePublic
  com.project.bmp_liftNormal com.project.bmp_factoryCar com.project.bmp_vesselpressure
  com.project.bmp_pipeIndustry com.project.bmp_a_top com.project.bmp_business)
for a in $T/aar/*.aar; do n=$(basename $a .aar); [ -d $T/aars/$n ] || unzip -qo $a -d $T/aars/$n; done
for d in $T/aars/*/; do
  if [ -f "$d/classes.jar" ] && [ ! -f "$d/.unpacked" ]; then
    (cd $T/classes && unzip -qo "../../$d/classes.jar" -x 'META-INF/*' 2>/dev/null || true) && touch "$d/.unpacked"
  fi
  case "$(basename $d)" in androidx.*) continue;; esac  # androidx AARs: classes only
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pk+=("$p")
done
extra=$(IFS=:; echo "${pk[*]}")
stamp=$T/generated-sources/r/.stamp
if [ ! -f $stamp ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml src/main/assets aapt.sh -newer $stamp 2>/dev/null | head -1)" ]; then
  rm -rf $T/generated-sources/r/*
  assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages "$extra" \
    -F $T/resources.ap_ --non-constant-id
  touch $stamp
fi
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=cloud.syrovan.app.dtwb
P
