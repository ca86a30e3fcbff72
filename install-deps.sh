#!/bin/sh
# Installs, as root on Debian, what the build needs besides a JDK 17 and Maven, and only what is missing:
# aapt (R.java and the resource apk), android-framework-res (aapt -I), gcc and libc6-dev (the map engine stand-in).
set -eu
need=""
for p in aapt android-framework-res gcc libc6-dev; do
  dpkg-query -W -f='${Status}' "$p" 2>/dev/null | grep -q "install ok installed" || need="$need $p"
done
if [ -n "$need" ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends $need
fi
