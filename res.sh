# Unpacks the AARs listed in target/aars.txt (classes into target/classes), then has aapt write R for the app
# and each library, and the resource apk that Robolectric reads through test_config.properties.
set -e
t=$PWD/target x=$PWD/target/aar
rm -rf $x && mkdir -p $x $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res= pkgs=
for a in $(tr : ' ' < $t/aars.txt); do
  d=$x/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  pkgs=$pkgs:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay --extra-packages ${pkgs#:} -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/app.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.calsavo.medsam\n' \
  $PWD/src/main/AndroidManifest.xml $t/app.apk > $t/test-classes/com/android/tools/test_config.properties
