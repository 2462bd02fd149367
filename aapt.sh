#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:build-classpath wrote target/aars.txt
# (the resolved .aar files). Unpacks every AAR, puts its classes.jar content into target/classes (javac and
# surefire see that folder), compiles src/main/res + every AAR's res/ with Debian's aapt into target/app.ap_
# (read by Robolectric via test_config.properties) and generates R.java for the app, for the other app
# packages and for every AAR package, plus R2 (a copy of the app's R).
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
cd "$(dirname "$0")"
T=target GEN=target/generated-sources/r
rm -rf $T/aars $GEN && mkdir -p $T/aars $T/classes $GEN
res=(-S src/main/res) pkgs=com.wi.share.yi.sheng.huo.bus.application:com.braberel.manager:com.wi.share.common
for aar in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes; fi
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # the first commit holds these two R classes with fixed ids
    case $pkg in androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate) ;; *) pkgs+=:$pkg ;; esac
  fi
done
aapt package -f -m --auto-add-overlay --no-crunch -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml "${res[@]}" --extra-packages "$pkgs" -J $GEN -F $T/app.ap_
R=$GEN/com/example/home/inspection
sed 's/public final class R {/public final class R2 {/' $R/R.java > $R/R2.java
