#!/usr/bin/env bash
# Build step (Maven's generate-sources): unpacks the AARs' classes into target/classes, links the
# app's and the libraries' resources with Debian's aapt into com.caller.reading.R and a resource
# apk, writes an R for each library package, and the test config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/aar-res $T/generated-r
mkdir -p $T/aar-x $T/aar-res $T/generated-r $T/classes $T/test-classes/com/android/tools
SRES=(-S src/main/res)
PKGS=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  x=$T/aar-x/$name
  unzip -q -o "$aar" -d "$x"
  [ -f "$x/classes.jar" ] && unzip -q -o "$x/classes.jar" -d $T/classes
  for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    r=$T/aar-res/$name
    cp -r "$x/res" "$r"
    # What Debian's aapt v1 can't read, written the way it can.
    find "$r" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$r" -path '*/values*/*.xml' -exec perl -0pi -e \
      's{(<declare-styleable.*?</declare-styleable>)}{my %s; my $b=$1; $b=~s/\s*<attr name="([^"]+)"\s*\/>/$s{$1}++ ? "" : $&/ge; $b}gse' {} +
    find "$r" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    SRES+=(-S "$r")
  fi
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -J $T/generated-r -F $T/resources.ap_ "${ASSETS[@]}" "${SRES[@]}"
APP_R=$T/generated-r/com/caller/reading/R.java
sed -i 's/public static final class/public static class/' "$APP_R"
classes=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$APP_R")
for pkg in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$pkg" = com.caller.reading ] && continue
  d=$T/generated-r/${pkg//.//}
  mkdir -p "$d"
  { echo "package $pkg;"; echo "public final class R {"
    for c in $classes; do echo "  public static class $c extends com.caller.reading.R.$c {}"; done
    echo "}"; } > "$d/R.java"
done
cp -r $T/generated-r/. $T/java-src/
{ echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$PWD/$T/resources.ap_"
  echo "android_custom_package=com.caller.reading"
  [ -d src/main/assets ] && echo "android_merged_assets=$PWD/src/main/assets"; true
} > $T/test-classes/com/android/tools/test_config.properties
# For the stand-in of the outside servers (stubs/standin): a hosts file that points the DingTalk robot's
# host and the speech host of each region the settings offer at this machine, and a key store holding a
# certificate for those names, which the test JVM trusts and the stand-in serves (pom.xml's argLine).
S=$T/standin
HOSTS="oapi.dingtalk.com $(sed -n '/name="azure_location"/,/string-array>/s#.*<item>\(.*\)</item>.*#\1.tts.speech.microsoft.com#p' src/main/res/values/arrays.xml)"
rm -rf $S && mkdir -p $S
printf '127.0.0.1 %s\n' localhost $HOSTS > $S/hosts
keytool -genkeypair -keystore $S/keystore.p12 -storepass standin -alias standin -keyalg RSA -validity 3650 \
  -dname CN=oapi.dingtalk.com -ext "SAN=$(printf 'dns:%s,' $HOSTS | sed 's/,$//')" 2>/dev/null
