set -e
npm ci
mvn dependency:copy-dependencies
cd target
M=../src/main
C=../node_modules/@capacitor/android/capacitor/src/main
for a in dependency/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id /<item type="id" /' dependency/*/res/values/values.xml
mkdir -p gen
aapt package -fm --auto-add-overlay -M $M/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S $M/res -S $C/res $S -A $M/assets -A $C/assets -J gen --custom-package com.getcapacitor.android --extra-packages $P -F app.ap_
cp -r $M/java/. $C/java/. gen
cd .. && mvn test
