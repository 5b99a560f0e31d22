# Unpacks Ivy's jars and AARs into target/classes; makes R classes from R.txt, ids from 0x7f000000.
set -e
cd target
rm -rf aar r && mkdir aar
for j in lib/*.jar; do unzip -qo $j -d classes; done
for a in lib/*.aar; do
  d=aar/$(basename $a .aar)
  unzip -qqo $a classes.jar R.txt AndroidManifest.xml -d $d 2>/dev/null || true
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -s $d/R.txt ] && mkdir -p r/$p && echo p=$p $d/R.txt || true
done > args
awk 'BEGIN{n=2130706432}
function end(){if(o)print "}}">o;close(o)}
FNR==1{end();o="r/"p"/R.java";printf "package %s;public final class R{",p>o;t=""}
$2!=t{if(t)printf "}">o;t=$2;printf "public static final class %s{",t>o}
{v=$4;if($1=="int[]"){v=$0;sub(/[^{]*/,"",v)}else if(t!="styleable"){k=t"/"$3;if(!(k in id))id[k]=n++;v=id[k]}
printf "public static %s %s=%s;",$1,$3,v>o}
END{end()}' $(cat args)
javac -nowarn -d classes r/*/R.java
