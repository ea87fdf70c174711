# Unpacks the AARs and runs Debian's aapt: R classes and the resource package for Robolectric.
set -e
T=${1:-target}
case $T in /*) ;; *) T=$PWD/$T;; esac
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=""; pk="com.draroza.app_manage:com.draroza.lib_apublic"
for a in $T/aar-test/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; unzip -q -o $a -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/test-classes -x "META-INF/*"
done
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; unzip -q -o $a -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/*'
  if [ -d $d/res ]; then res="$res -S $d/res"; pk="$pk:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"; fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $res \
  --extra-packages "$pk" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
R=$T/generated-sources/r/com/draroza
# ButterKnife's R2: the same ids as app_manage's R
sed 's/public final class R {/public final class R2 {/' $R/app_manage/R.java > $R/app_manage/R2.java
# lib_apublic keeps its own R$drawable.java: leave the nested drawable class out of its R
perl -0pi -e 's/\n    public static final class drawable \{.*?\n    \}//s' $R/lib_apublic/R.java
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.draroza.manager\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
