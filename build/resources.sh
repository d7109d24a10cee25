#!/usr/bin/env bash
# Unpacks the AARs from target/aar, then makes R (app + each AAR's package), the .ap_ and Robolectric's test_config.
set -euo pipefail
T=target X=target/aarx G=target/generated-sources/r
M=src/main/AndroidManifest.xml
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
P=$(pkg $M)
rm -rf $X $G && mkdir -p $G $T/classes $T/test-classes/com/android/tools
for a in $T/aar/*/*.aar; do
  s=$(basename $(dirname $a)) d=$X/$s/$(basename $a .aar) out=$T/classes
  [ $s = test ] && out=$T/test-classes
  mkdir -p $d && unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $out; done
done
rm -rf $X/*/*/res/*-v3?
# aapt v1 rejects some newer library resource syntax
find $X -path '*/res/*.xml' -print0 | xargs -0 perl -0777 -i -pe '
  BEGIN { for (@ARGV) { open F, $_; local $/; my $t = <F>; $m{$1} = $2 while $t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g } }
  s/\s*<macro name="[^"]*">[^<]*<\/macro>//g; 1 while s/\@macro\/(\w+)/$m{$1}/g;
  s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
  s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
  s/<dimen name="([^"]*)">([\d.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
  s/="\@id\//="\@+id\//g;'
S=() && for r in $X/*/*/res; do S+=(-S $r); done
[ -d src/main/assets ] && S+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch -M $M \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${S[@]}" -J $G -F $T/app.ap_
R=$G/${P//.//}/R.java
sed -i 's/public static final class/public static class/' $R
C=$(sed -n 's/.*public static class \(\w*\).*/\1/p' $R)
# library code reads its own R: nested classes inherit the app's fields
for d in $X/*/*; do
  p=$(pkg $d/AndroidManifest.xml) f=$G/${p//.//}/R.java
  [ -s $d/R.txt ] && [ ! -f $f ] || continue
  mkdir -p $(dirname $f)
  { echo "package $p; public final class R {"; for c in $C; do echo "public static class $c extends $P.R.$c {}"; done; echo "}"; } > $f
done
cat > $T/test-classes/com/android/tools/test_config.properties <<E
android_merged_manifest=$PWD/$M
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=$P
E
