#!/bin/bash
# Starts the WOW screen designer: the Eclipse 4.33 IDE workbench, laid out from the Maven jars that launcher/pom.xml
# gathers, with the designer plug-in, the IDE stand-in, GEF 3.2 and the shims, on the current display.
# usage: launcher/run-designer.sh [--test] [workspace]
#   --test  runs the in-workbench tests on a fresh workspace; prints "N passed, N failed", exit status 0 when none failed
set -e
here=$(cd "$(dirname "$0")" && pwd)
test=; [ "$1" = --test ] && { test=1; shift; }
[ -n "$NO_BUILD" ] || (cd "$here/.." && mvn -q install -DskipTests -pl launcher -am)

t=$here/target; inst=$t/eclipse; plugins=$inst/plugins
rm -rf "$inst" "$t/wrapped"; mkdir -p "$plugins" "$inst/configuration" "$t/wrapped"
# manifest header $2 of jar $1 (continuation lines joined)
mf() { unzip -p "$1" META-INF/MANIFEST.MF 2>/dev/null | tr -d '\r' |
  awk -v k="$2" '/^ /{if(p)v=v substr($0,2);next} {p=0} index($0,k": ")==1{v=substr($0,length(k)+3);p=1} END{print v}'; }
# jars on Central without (right) OSGi headers: artifact -> bundle symbolic name
declare -A wrap=([batik-css]=org.apache.batik.css [batik-util]=org.apache.batik.util [batik-i18n]=org.apache.batik.i18n
  [batik-constants]=org.apache.batik.constants [xmlgraphics-commons]=org.apache.xmlgraphics
  [commons-logging]=org.apache.commons.logging [xml-apis-ext]=org.w3c.css.sac [commons-jxpath]=org.apache.commons.jxpath)

bundles=
for j in "$t"/jars/*.jar; do
  f=$(basename "$j" .jar); a=${f%-[0-9]*}; v=${f#"$a"-}
  if [ -n "${wrap[$a]}" ]; then
    v=$(echo "$v" | awk -F'[.-]' '{printf "%d.%d.%d", $1, $2, $3}')
    printf 'Import-Package: *;resolution:=optional\nExport-Package: *;version=%s\n' "$v" > "$t/wrapped/$a.bnd"
    java -jar "$t/tools/biz.aQute.bnd.jar" wrap -b "${wrap[$a]}" -v "$v" -p "$t/wrapped/$a.bnd" -o "$t/wrapped/$f.jar" "$j"
    j=$t/wrapped/$f.jar
  fi
  bsn=$(mf "$j" Bundle-SymbolicName); bsn=${bsn%%;*}; bsn=${bsn// /}; v=$(mf "$j" Bundle-Version)
  [ -n "$bsn" ] || continue
  [ "$bsn" = com.cymevel.wow.screendesigner.tests ] && [ -z "$test" ] && continue
  out=$plugins/${bsn}_$v
  if [ "$(mf "$j" Eclipse-BundleShape)" = dir ]; then mkdir -p "$out"; unzip -q "$j" -d "$out"; else out=$out.jar; cp "$j" "$out"; fi
  case $bsn in
    org.eclipse.osgi) osgi=$out; continue ;;
    org.eclipse.equinox.launcher) launcher=$out; continue ;;
    org.apache.felix.scr|org.eclipse.equinox.common|org.eclipse.equinox.event) s=@2:start ;;
    org.eclipse.core.runtime) s=@4:start ;;
    *) s= ;;
  esac
  [ -n "$(mf "$j" Fragment-Host)" ] && s=
  bundles=$bundles${bundles:+,}reference\\:file\\:$out$s
done
cat > "$inst/configuration/config.ini" <<EOF
osgi.framework=file\\:$osgi
osgi.bundles.defaultStartLevel=4
osgi.ws=gtk
osgi.os=linux
osgi.bundles=$bundles
EOF

ws=${1:-$HOME/wow-workspace}; [ -n "$test" ] && { ws=$t/test-workspace; rm -rf "$ws"; }
run=(java -jar "$launcher" -install "$inst" -configuration "$inst/configuration" -data "$ws"
  -application org.eclipse.ui.ide.workbench -consoleLog -nosplash -clean)
[ -n "$test" ] || exec "${run[@]}"
[ -n "$DISPLAY" ] || run=(xvfb-run -a -s "-screen 0 1280x1024x24" "${run[@]}")
set +e; timeout 900 "${run[@]}" 2>&1 | tee "$t/test.log"; rc=${PIPESTATUS[0]}
grep -qE '^[0-9]+ passed, [0-9]+ failed$' "$t/test.log" || { echo "0 passed, 1 failed"; rc=1; }
exit $rc
