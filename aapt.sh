#!/bin/bash
# Builds R.java and the resource package for the app and each library with resources.
set -e
cd "$(dirname "$0")"
T=target
for a in $T/aar/*.aar; do unzip -qo $a -d ${a%.aar}; done
# aapt (v1) cannot read material's constraint-layout pickers; they are unused here.
grep -rlE "layout_constraint|barrierMargin|material_clock|material_timepicker" $T/aar/material/res/layout* | xargs -r rm -f
rm -rf $T/aar/constraintlayout/res
res=(); pkgs=()
for d in $T/aar/*/; do d=${d%/}
  [ -d $d/res ] || continue
  res+=(-S $d/res)
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
mkdir -p $T/generated-sources/r $T/classes $T/test-classes
unzip -qo $T/test-aar/monitor.aar classes.jar -d $T/test-aar && unzip -qo $T/test-aar/classes.jar -d $T/test-classes
for j in $T/aar/*/classes.jar; do unzip -qo $j -d $T/classes; done
aapt package -f -m --auto-add-overlay -A src/main/assets -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
