#!/usr/bin/env bash
# Unpacks the AARs' classes, links all resources with aapt into R classes and a resource apk for
# Robolectric, and compiles R and stubs/ into target/classes.
set -e
cd target
res=() pkgs=quamevan.everyday.science.quiz.mcq
for aar in dependency/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
done
rm -rf gen && mkdir -p gen test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F res.apk --extra-packages "$pkgs"
javac -nowarn -cp classes -d classes $(find gen ../stubs -name '*.java')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$(realpath ../src/main/AndroidManifest.xml)" "$PWD/res.apk" > test-classes/com/android/tools/test_config.properties
