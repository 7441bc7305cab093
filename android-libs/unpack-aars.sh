#!/usr/bin/env bash
# Unpacks each AAR: classes.jar and libs/*.jar into target/classes (main AARs) or
# target/test-classes (test-only AARs); the whole AAR stays in target/aar/<group.artifact>/.
set -eu
t=$1
mkdir -p "$t/classes" "$t/test-classes" "$t/aar"
for f in "$t"/aar-all/*.aar; do
  name=$(basename "$f" .aar); key=${name%-*}
  dest="$t/classes"; [ -f "$t/aar-main/$name.aar" ] || dest="$t/test-classes"
  [ -f "$t/aar/$key/.done" ] && continue
  rm -rf "$t/aar/$key"; mkdir -p "$t/aar/$key"
  unzip -q -o "$f" -d "$t/aar/$key"
  for j in "$t/aar/$key"/classes.jar "$t/aar/$key"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]
  done
  touch "$t/aar/$key/.done"
done
