#!/bin/bash -e
# Prepares Android's part of the build.
cd target
mkdir -p gen aar
for aar in $(sed -n 's/^[^=]*aar=//p' deps.properties); do
  unzip -qo $aar -d aar/${aar##*/}
  unzip -qo aar/${aar##*/}/classes.jar -d classes
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf -- '-S %s ' aar/*/res) \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F res.apk \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | paste -sd:)
javac -d classes $(find gen -name R.java)
