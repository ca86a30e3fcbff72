/*
 * Stand-in for the native map engine behind the com.renvinor wrappers, written for this project.
 * It draws nothing. It keeps positions, colours, styles, vector elements with meta data, local
 * vector data sources, layers and the map view's state, projects EPSG:3857 both ways, tells the
 * clicks apart from MapView's touch events, hit-tests the vector elements and calls the Java
 * MapEventListener back as SWIG's directors do. Only the natives that the app reaches are here.
 * Every object is one reference-counted struct; the handle Java holds is its address, and the
 * upcasts give the same address back.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

enum { POS = 1, COLOR, RANGE, VEC, BYTES, BITMAP, TILEDATA, TILEDS, PROJ, STYLE, BUILDER, MARKER, POINT, LINE,
	LVDS, VLAYER, TLAYER, LAYERS, OPTIONS, MAPVIEW, LISTENER, CLICK, ECLICK };
/* the numbers kept in v[]: style values, zoom range, view state and touch state */
enum { SIZE, WIDTH, CLICKW, STRETCH, VOFF, ROT, ZMIN, ZMAX, ZOOM, TILT, W, H, T0, X0, Y0, TUP, XUP, YUP, NPTR, MOVED, NV };
enum { CLICK_SINGLE, CLICK_LONG, CLICK_DOUBLE, CLICK_DUAL };

typedef struct O O;
struct O {
	int t, refs, color, e;      /* type, references, ARGB colour, enum value or click type */
	double x, y, z, v[NV];      /* position, and the values above */
	O *a, *b, *c;               /* held objects: style, bitmap, projection, data source, options, layers, listener, element */
	O **it; int n, cap;         /* items: poses, elements, layers, hits */
	char **kv; int nkv;         /* meta data, key and value by turns */
	unsigned char *by; long nby;
	jweak self;                 /* the Java listener */
};

#define R 6378137.0
#define P(h) ((O *) (intptr_t) (h))
#define H(o) ((jlong) (intptr_t) (o))
#define FN(ret, mod, name) JNIEXPORT ret JNICALL Java_com_renvinor_##mod##ModuleJNI_##name
#define UP(mod, name) FN(jlong, mod, name)(JNIEnv *env, jclass c, jlong h) { return h; }
#define DEL(mod, name) FN(void, mod, name)(JNIEnv *env, jclass c, jlong h) { unref(P(h)); }
#define ME(h) O *o = get(env, h)

static JavaVM *vm;
static jclass lcls;
static jmethodID lmid[3];
static O nil;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *j, void *r) { vm = j; return JNI_VERSION_1_6; }

static O *mk(int t) {
	O *o = calloc(1, sizeof(O));
	o->t = t; o->refs = 1; o->color = -1;
	o->v[SIZE] = 20; o->v[WIDTH] = 12; o->v[CLICKW] = -1; o->v[STRETCH] = 1; o->v[ZMAX] = 24; o->v[TILT] = 90; o->v[TUP] = -1e18;
	return o;
}
static O *ref(O *o) { if (o) __atomic_add_fetch(&o->refs, 1, __ATOMIC_SEQ_CST); return o; }
static void unref(O *o) {
	if (!o || __atomic_sub_fetch(&o->refs, 1, __ATOMIC_SEQ_CST) > 0) return;
	unref(o->a); unref(o->b); unref(o->c);
	for (int i = 0; i < o->n; i++) unref(o->it[i]);
	for (int i = 0; i < o->nkv; i++) free(o->kv[i]);
	if (o->self) { JNIEnv *env; (*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6); (*env)->DeleteWeakGlobalRef(env, o->self); }
	free(o->it); free(o->kv); free(o->by); free(o);
}
static void push(O *o, O *x) {
	if (o->n == o->cap) o->it = realloc(o->it, (o->cap = o->cap * 2 + 4) * sizeof(O *));
	o->it[o->n++] = x;
}
static void throw(JNIEnv *env, const char *cls, const char *msg) {
	if (!(*env)->ExceptionCheck(env)) (*env)->ThrowNew(env, (*env)->FindClass(env, cls), msg);
}
/* the receiver or a needed argument: a deleted or null one throws, and the call goes on harmlessly on a blank object */
static O *get(JNIEnv *env, jlong h) {
	if (h) return P(h);
	throw(env, "java/lang/NullPointerException", "deleted or null object");
	memset(&nil, 0, sizeof nil); nil.refs = 1 << 30;
	return &nil;
}
static int in(JNIEnv *env, jlong i, int n) {
	if (i >= 0 && i < n) return 1;
	throw(env, "java/lang/IndexOutOfBoundsException", "vector index out of range");
	return 0;
}
static O *pos(double x, double y, double z) { O *p = mk(POS); p->x = x; p->y = y; p->z = z; return p; }
static O *bytes(int t, O *src) {
	O *o = mk(t);
	o->by = malloc(src->nby + 1); memcpy(o->by, src->by, src->nby); o->nby = src->nby;
	return o;
}
static O *clone(O *b, int t) { O *s = malloc(sizeof(O)); *s = *b; s->t = t; s->refs = 1; ref(s->a); return s; }
static void upcall(JNIEnv *env, O *l, int k, O *arg) {
	jobject s;
	if (!l || !l->self || (*env)->ExceptionCheck(env) || !(s = (*env)->NewLocalRef(env, l->self))) return;
	(*env)->CallStaticVoidMethod(env, lcls, lmid[k], s, H(arg));
	(*env)->DeleteLocalRef(env, s);
}

/* positions, ranges, colours, vectors */
FN(jlong, core_MapPos, new_1MapPos_1_1SWIG_11)(JNIEnv *env, jclass c, jdouble x, jdouble y) { return H(pos(x, y, 0)); }
FN(jlong, core_MapPos, new_1MapPos_1_1SWIG_12)(JNIEnv *env, jclass c, jdouble x, jdouble y, jdouble z) { return H(pos(x, y, z)); }
UP(core_MapPos, MapPos_1SWIGUpcast)
DEL(core_MapPos, delete_1MapPos)
FN(jdouble, core_Tuple3D, Tuple3D_1getX)(JNIEnv *env, jclass c, jlong h, jobject j) { return get(env, h)->x; }
FN(jdouble, core_Tuple3D, Tuple3D_1getY)(JNIEnv *env, jclass c, jlong h, jobject j) { return get(env, h)->y; }
FN(jlong, core_MapRange, new_1MapRange_1_1SWIG_11)(JNIEnv *env, jclass c, jfloat min, jfloat max) {
	O *o = mk(RANGE); o->v[ZMIN] = min; o->v[ZMAX] = max; return H(o);
}
DEL(core_MapRange, delete_1MapRange)
FN(jlong, graphics_Color, new_1Color_1_1SWIG_12)(JNIEnv *env, jclass c, jint argb) { O *o = mk(COLOR); o->color = argb; return H(o); }
DEL(graphics_Color, delete_1Color)
FN(jlong, wrappedcommons_MapPosVectors, new_1MapPosVector_1_1SWIG_10)(JNIEnv *env, jclass c) { return H(mk(VEC)); }
FN(void, wrappedcommons_MapPosVectors, MapPosVector_1add)(JNIEnv *env, jclass c, jlong h, jobject j, jlong ph, jobject pj) {
	ME(h); O *p = get(env, ph); push(o, pos(p->x, p->y, p->z));
}
FN(jlong, wrappedcommons_MapPosVectors, MapPosVector_1size)(JNIEnv *env, jclass c, jlong h, jobject j) { return get(env, h)->n; }
DEL(wrappedcommons_MapPosVectors, delete_1MapPosVector)
FN(jlong, wrappedcommons_VectorElementVector, new_1VectorElementVector_1_1SWIG_10)(JNIEnv *env, jclass c) { return H(mk(VEC)); }
FN(void, wrappedcommons_VectorElementVector, VectorElementVector_1add)(JNIEnv *env, jclass c, jlong h, jobject j, jlong eh, jobject ej) {
	ME(h); push(o, ref(get(env, eh)));
}
FN(jlong, wrappedcommons_VectorElementVector, VectorElementVector_1size)(JNIEnv *env, jclass c, jlong h, jobject j) { return get(env, h)->n; }
FN(jlong, wrappedcommons_VectorElementVector, VectorElementVector_1get)(JNIEnv *env, jclass c, jlong h, jobject j, jint i) {
	ME(h); return in(env, i, o->n) ? H(ref(o->it[i])) : 0;
}
DEL(wrappedcommons_VectorElementVector, delete_1VectorElementVector)
FN(jlong, wrappedcommons_LayerVectors, LayerVector_1size)(JNIEnv *env, jclass c, jlong h, jobject j) { return get(env, h)->n; }
FN(jlong, wrappedcommons_LayerVectors, LayerVector_1get)(JNIEnv *env, jclass c, jlong h, jobject j, jint i) {
	ME(h); return in(env, i, o->n) ? H(ref(o->it[i])) : 0;
}
DEL(wrappedcommons_LayerVectors, delete_1LayerVector)
FN(jlong, wrappedcommons_UnsignedCharVector, new_1UnsignedCharVector_1_1SWIG_10)(JNIEnv *env, jclass c) { return H(mk(BYTES)); }
FN(void, wrappedcommons_UnsignedCharVector, UnsignedCharVector_1reserve)(JNIEnv *env, jclass c, jlong h, jobject j, jlong n) {
	ME(h); if (n > o->nby) o->by = realloc(o->by, n);
}
FN(void, wrappedcommons_UnsignedCharVector, UnsignedCharVector_1add)(JNIEnv *env, jclass c, jlong h, jobject j, jshort b) {
	ME(h); o->by = realloc(o->by, o->nby + 1); o->by[o->nby++] = (unsigned char) b;
}
FN(jlong, wrappedcommons_UnsignedCharVector, UnsignedCharVector_1size)(JNIEnv *env, jclass c, jlong h, jobject j) { return get(env, h)->nby; }
FN(jshort, wrappedcommons_UnsignedCharVector, UnsignedCharVector_1get)(JNIEnv *env, jclass c, jlong h, jobject j, jint i) {
	ME(h); return in(env, i, o->nby) ? o->by[i] : 0;
}
DEL(wrappedcommons_UnsignedCharVector, delete_1UnsignedCharVector)

/* bitmaps and tiles keep their compressed bytes as they are */
FN(jlong, graphics_Bitmap, new_1Bitmap_1_1SWIG_11)(JNIEnv *env, jclass c, jlong h, jobject j, jboolean pow2) { return H(bytes(BITMAP, get(env, h))); }
FN(jlong, graphics_Bitmap, Bitmap_1compressToPng)(JNIEnv *env, jclass c, jlong h, jobject j) { return H(bytes(BYTES, get(env, h))); }
FN(jlong, graphics_Bitmap, Bitmap_1compressToInternal)(JNIEnv *env, jclass c, jlong h, jobject j) { return H(bytes(BYTES, get(env, h))); }
DEL(graphics_Bitmap, delete_1Bitmap)
FN(jlong, core_TileData, new_1TileData)(JNIEnv *env, jclass c, jlong h, jobject j) { return H(bytes(TILEDATA, get(env, h))); }
FN(jlong, core_TileData, TileData_1getData)(JNIEnv *env, jclass c, jlong h, jobject j) { return H(bytes(BYTES, get(env, h))); }
DEL(core_TileData, delete_1TileData)
FN(void, datasources_TileDataSource, swig_1module_1init)(JNIEnv *env, jclass c) {}
FN(jlong, datasources_TileDataSource, new_1TileDataSource)(JNIEnv *env, jclass c, jint min, jint max) {
	O *o = mk(TILEDS); o->v[ZMIN] = min; o->v[ZMAX] = max; return H(o);
}
FN(void, datasources_TileDataSource, TileDataSource_1director_1connect)(JNIEnv *env, jclass c, jobject j, jlong h, jboolean own, jboolean weak) {}
FN(jint, datasources_TileDataSource, TileDataSource_1getMinZoom)(JNIEnv *env, jclass c, jlong h, jobject j) { return get(env, h)->v[ZMIN]; }
FN(jint, datasources_TileDataSource, TileDataSource_1getMaxZoom)(JNIEnv *env, jclass c, jlong h, jobject j) { return get(env, h)->v[ZMAX]; }
/* nothing is drawn, so the engine's own tile sources give no tiles */
FN(jlong, datasources_TileDataSource, TileDataSource_1loadTile)(JNIEnv *env, jclass c, jlong h, jobject j, jlong th, jobject tj) { get(env, h); return 0; }
DEL(datasources_TileDataSource, delete_1TileDataSource)
FN(void, datasources_HTTPTileDataSource, swig_1module_1init)(JNIEnv *env, jclass c) {}
FN(jlong, datasources_HTTPTileDataSource, new_1HTTPTileDataSource)(JNIEnv *env, jclass c, jint min, jint max, jstring url) {
	return Java_com_renvinor_datasources_TileDataSourceModuleJNI_new_1TileDataSource(env, c, min, max);
}
FN(void, datasources_HTTPTileDataSource, HTTPTileDataSource_1director_1connect)(JNIEnv *env, jclass c, jobject j, jlong h, jboolean own, jboolean weak) {}
UP(datasources_HTTPTileDataSource, HTTPTileDataSource_1SWIGSmartPtrUpcast)
DEL(datasources_HTTPTileDataSource, delete_1HTTPTileDataSource)

/* EPSG:3857, x = longitude and y = latitude in WGS84 */
FN(jlong, projections_EPSG3857, new_1EPSG3857)(JNIEnv *env, jclass c) { return H(mk(PROJ)); }
UP(projections_EPSG3857, EPSG3857_1SWIGSmartPtrUpcast)
DEL(projections_EPSG3857, delete_1EPSG3857)
DEL(projections_Projection, delete_1Projection)
FN(jlong, projections_Projection, Projection_1fromWgs84)(JNIEnv *env, jclass c, jlong h, jobject j, jlong ph, jobject pj) {
	get(env, h); O *p = get(env, ph);
	return H(pos(R * p->x * M_PI / 180, R * log(tan(M_PI / 4 + p->y * M_PI / 360)), p->z));
}
FN(jlong, projections_Projection, Projection_1toWgs84)(JNIEnv *env, jclass c, jlong h, jobject j, jlong ph, jobject pj) {
	get(env, h); O *p = get(env, ph);
	return H(pos(p->x / R * 180 / M_PI, (2 * atan(exp(p->y / R)) - M_PI / 2) * 180 / M_PI, p->z));
}

/* style builders keep the values, buildStyle copies them into a style */
#define BUILD(mod, cls) \
	FN(jlong, styles_##mod, new_1##cls)(JNIEnv *env, jclass c) { return H(mk(BUILDER)); } \
	FN(jlong, styles_##mod, cls##_1buildStyle)(JNIEnv *env, jclass c, jlong h, jobject j) { return H(clone(get(env, h), STYLE)); } \
	DEL(styles_##mod, delete_1##cls)
BUILD(LineStyleBuilder, LineStyleBuilder)
BUILD(MarkerStyleBuilder, MarkerStyleBuilder)
BUILD(PointStyleBuilder, PointStyleBuilder)
#define SETF(mod, name, i) FN(void, styles_##mod, name)(JNIEnv *env, jclass c, jlong h, jobject j, jfloat f) { get(env, h)->v[i] = f; }
SETF(LineStyleBuilder, LineStyleBuilder_1setWidth, WIDTH)
SETF(LineStyleBuilder, LineStyleBuilder_1setStretchFactor, STRETCH)
SETF(MarkerStyleBuilder, MarkerStyleBuilder_1setSize, SIZE)
SETF(PointStyleBuilder, PointStyleBuilder_1setSize, SIZE)
SETF(BillboardStyleBuilder, BillboardStyleBuilder_1setVerticalOffset, VOFF)
FN(void, styles_LineStyleBuilder, LineStyleBuilder_1setLineJointType)(JNIEnv *env, jclass c, jlong h, jobject j, jint e) { get(env, h)->e = e; }
FN(void, styles_MarkerStyleBuilder, MarkerStyleBuilder_1setOrientationMode)(JNIEnv *env, jclass c, jlong h, jobject j, jint e) { get(env, h)->e = e; }
FN(void, styles_MarkerStyleBuilder, MarkerStyleBuilder_1setBitmap)(JNIEnv *env, jclass c, jlong h, jobject j, jlong bh, jobject bj) {
	ME(h); O *old = o->a; o->a = ref(P(bh)); unref(old);
}
FN(void, styles_StyleBuilder, StyleBuilder_1setColor)(JNIEnv *env, jclass c, jlong h, jobject j, jlong ch, jobject cj) { get(env, h)->color = get(env, ch)->color; }
UP(styles_LineStyleBuilder, LineStyleBuilder_1SWIGUpcast)
UP(styles_MarkerStyleBuilder, MarkerStyleBuilder_1SWIGUpcast)
UP(styles_PointStyleBuilder, PointStyleBuilder_1SWIGUpcast)
UP(styles_BillboardStyleBuilder, BillboardStyleBuilder_1SWIGUpcast)
UP(styles_LineStyle, LineStyle_1SWIGSmartPtrUpcast)
UP(styles_MarkerStyle, MarkerStyle_1SWIGSmartPtrUpcast)
UP(styles_PointStyle, PointStyle_1SWIGSmartPtrUpcast)
UP(styles_BillboardStyle, BillboardStyle_1SWIGSmartPtrUpcast)
DEL(styles_LineStyle, delete_1LineStyle)
DEL(styles_MarkerStyle, delete_1MarkerStyle)
DEL(styles_PointStyle, delete_1PointStyle)

/* vector elements: a = style, x y z = position of a marker or point, it = poses of a line */
static jlong element(JNIEnv *env, int t, jlong ph, jlong sh) {
	O *o = mk(t), *p = get(env, ph);
	o->x = p->x; o->y = p->y; o->z = p->z; o->a = ref(P(sh));
	if (t == LINE) for (int i = 0; i < p->n; i++) push(o, pos(p->it[i]->x, p->it[i]->y, p->it[i]->z));
	return H(o);
}
FN(jlong, vectorelements_Marker, new_1Marker_1_1SWIG_12)(JNIEnv *env, jclass c, jlong ph, jobject pj, jlong sh, jobject sj) { return element(env, MARKER, ph, sh); }
FN(jlong, vectorelements_Point, new_1Point_1_1SWIG_11)(JNIEnv *env, jclass c, jlong ph, jobject pj, jlong sh, jobject sj) { return element(env, POINT, ph, sh); }
FN(jlong, vectorelements_Line, new_1Line_1_1SWIG_11)(JNIEnv *env, jclass c, jlong ph, jobject pj, jlong sh, jobject sj) { return element(env, LINE, ph, sh); }
UP(vectorelements_Marker, Marker_1SWIGSmartPtrUpcast)
UP(vectorelements_Point, Point_1SWIGSmartPtrUpcast)
UP(vectorelements_Line, Line_1SWIGSmartPtrUpcast)
UP(vectorelements_Billboard, Billboard_1SWIGSmartPtrUpcast)
DEL(vectorelements_Marker, delete_1Marker)
DEL(vectorelements_Point, delete_1Point)
DEL(vectorelements_Line, delete_1Line)
DEL(vectorelements_VectorElement, delete_1VectorElement)
static void setPos(JNIEnv *env, O *o, jlong ph) { O *p = get(env, ph); o->x = p->x; o->y = p->y; o->z = p->z; }
FN(void, vectorelements_Billboard, Billboard_1setPos)(JNIEnv *env, jclass c, jlong h, jobject j, jlong ph, jobject pj) { setPos(env, get(env, h), ph); }
FN(void, vectorelements_Point, Point_1setPos)(JNIEnv *env, jclass c, jlong h, jobject j, jlong ph, jobject pj) { setPos(env, get(env, h), ph); }
FN(void, vectorelements_Billboard, Billboard_1setRotation)(JNIEnv *env, jclass c, jlong h, jobject j, jfloat r) { get(env, h)->v[ROT] = r; }
/* bounds: the smallest and the largest corner as two positions */
FN(jlong, vectorelements_VectorElement, VectorElement_1getBounds)(JNIEnv *env, jclass c, jlong h, jobject j) {
	ME(h); O *b = mk(VEC), *lo = pos(o->x, o->y, o->z), *hi = pos(o->x, o->y, o->z);
	for (int i = 0; i < o->n; i++) {
		O *p = o->it[i];
		if (!i || p->x < lo->x) lo->x = p->x;
		if (!i || p->y < lo->y) lo->y = p->y;
		if (!i || p->x > hi->x) hi->x = p->x;
		if (!i || p->y > hi->y) hi->y = p->y;
	}
	push(b, lo); push(b, hi);
	return H(b);
}
FN(jlong, core_MapBounds, MapBounds_1getCenter)(JNIEnv *env, jclass c, jlong h, jobject j) {
	ME(h); return o->n < 2 ? 0 : H(pos((o->it[0]->x + o->it[1]->x) / 2, (o->it[0]->y + o->it[1]->y) / 2, (o->it[0]->z + o->it[1]->z) / 2));
}
DEL(core_MapBounds, delete_1MapBounds)
static int key(O *o, const char *k) {
	for (int i = 0; i < o->nkv; i += 2) if (!strcmp(o->kv[i], k)) return i;
	return -1;
}
static char *str(JNIEnv *env, jstring s) {
	if (!s) throw(env, "java/lang/NullPointerException", "null string");
	if ((*env)->ExceptionCheck(env)) return NULL;
	const char *u = (*env)->GetStringUTFChars(env, s, NULL);
	char *d = strdup(u);
	(*env)->ReleaseStringUTFChars(env, s, u);
	return d;
}
FN(jstring, vectorelements_VectorElement, VectorElement_1getMetaDataElement)(JNIEnv *env, jclass c, jlong h, jobject j, jstring k) {
	ME(h); char *s = str(env, k); int i;
	if (!s) return NULL;
	i = key(o, s); free(s);
	return (*env)->NewStringUTF(env, i < 0 ? "" : o->kv[i + 1]);
}
FN(void, vectorelements_VectorElement, VectorElement_1setMetaDataElement)(JNIEnv *env, jclass c, jlong h, jobject j, jstring k, jstring v) {
	ME(h); char *ks = str(env, k), *vs = str(env, v); int i;
	if (!ks || !vs) { free(ks); free(vs); return; }
	if ((i = key(o, ks)) >= 0) { free(ks); free(o->kv[i + 1]); o->kv[i + 1] = vs; return; }
	o->kv = realloc(o->kv, (o->nkv + 2) * sizeof(char *));
	o->kv[o->nkv++] = ks; o->kv[o->nkv++] = vs;
}

/* local vector data sources hold their elements, in the order added */
FN(void, datasources_LocalVectorDataSource, swig_1module_1init)(JNIEnv *env, jclass c) {}
FN(jlong, datasources_LocalVectorDataSource, new_1LocalVectorDataSource_1_1SWIG_10)(JNIEnv *env, jclass c, jlong ph, jobject pj) {
	O *o = mk(LVDS); o->a = ref(P(ph)); return H(o);
}
FN(void, datasources_LocalVectorDataSource, LocalVectorDataSource_1director_1connect)(JNIEnv *env, jclass c, jobject j, jlong h, jboolean own, jboolean weak) {}
UP(datasources_LocalVectorDataSource, LocalVectorDataSource_1SWIGSmartPtrUpcast)
DEL(datasources_LocalVectorDataSource, delete_1LocalVectorDataSource)
FN(void, datasources_LocalVectorDataSource, LocalVectorDataSource_1add)(JNIEnv *env, jclass c, jlong h, jobject j, jlong eh, jobject ej) {
	ME(h); if (eh) push(o, ref(P(eh))); else get(env, eh);
}
FN(void, datasources_LocalVectorDataSource, LocalVectorDataSource_1addAll)(JNIEnv *env, jclass c, jlong h, jobject j, jlong vh, jobject vj) {
	ME(h); O *v = get(env, vh);
	for (int i = 0; i < v->n; i++) push(o, ref(v->it[i]));
}
FN(jlong, datasources_LocalVectorDataSource, LocalVectorDataSource_1getAll)(JNIEnv *env, jclass c, jlong h, jobject j) {
	ME(h); O *v = mk(VEC);
	for (int i = 0; i < o->n; i++) push(v, ref(o->it[i]));
	return H(v);
}
FN(jlong, datasources_LocalVectorDataSource, LocalVectorDataSource_1removeAll)(JNIEnv *env, jclass c, jlong h, jobject j) {
	ME(h); O *v = mk(VEC);
	v->it = o->it; v->n = o->n; v->cap = o->cap; o->it = NULL; o->n = o->cap = 0;
	return H(v);
}

/* layers, in drawing order: the last one is on top; e = hidden */
FN(jlong, layers_VectorLayer, new_1VectorLayer)(JNIEnv *env, jclass c, jlong dh, jobject dj) { O *o = mk(VLAYER); o->a = ref(P(dh)); return H(o); }
UP(layers_VectorLayer, VectorLayer_1SWIGSmartPtrUpcast)
DEL(layers_VectorLayer, delete_1VectorLayer)
FN(jlong, layers_RasterTileLayer, new_1RasterTileLayer)(JNIEnv *env, jclass c, jlong dh, jobject dj) { O *o = mk(TLAYER); o->a = ref(P(dh)); return H(o); }
UP(layers_RasterTileLayer, RasterTileLayer_1SWIGSmartPtrUpcast)
UP(layers_TileLayer, TileLayer_1SWIGSmartPtrUpcast)
DEL(layers_RasterTileLayer, delete_1RasterTileLayer)
DEL(layers_Layer, delete_1Layer)
FN(void, layers_Layer, Layer_1setVisible)(JNIEnv *env, jclass c, jlong h, jobject j, jboolean visible) { get(env, h)->e = !visible; }
FN(void, layers_Layer, Layer_1setVisibleZoomRange)(JNIEnv *env, jclass c, jlong h, jobject j, jlong rh, jobject rj) {
	ME(h); O *r = get(env, rh); o->v[ZMIN] = r->v[ZMIN]; o->v[ZMAX] = r->v[ZMAX];
}
FN(void, layers_Layers, Layers_1add)(JNIEnv *env, jclass c, jlong h, jobject j, jlong lh, jobject lj) { ME(h); if (lh) push(o, ref(P(lh))); }
FN(jboolean, layers_Layers, Layers_1remove)(JNIEnv *env, jclass c, jlong h, jobject j, jlong lh, jobject lj) {
	ME(h); int k = 0;
	for (int i = 0; i < o->n; i++) if (o->it[i] == P(lh)) unref(o->it[i]); else o->it[k++] = o->it[i];
	jboolean found = k < o->n; o->n = k;
	return found;
}
FN(jlong, layers_Layers, Layers_1getLayers)(JNIEnv *env, jclass c, jlong h, jobject j) {
	ME(h); O *v = mk(VEC);
	for (int i = 0; i < o->n; i++) push(v, ref(o->it[i]));
	return H(v);
}
DEL(layers_Layers, delete_1Layers)
FN(jlong, components_Options, Options_1getBaseProjection)(JNIEnv *env, jclass c, jlong h, jobject j) { return H(ref(get(env, h)->a)); }
DEL(components_Options, delete_1Options)

/* the listener: the engine calls it through MapEventListenerModuleJNI's SwigDirector methods */
FN(void, ui_MapEventListener, swig_1module_1init)(JNIEnv *env, jclass c) {
	static const char *name[3] = { "SwigDirector_MapEventListener_onMapMoved", "SwigDirector_MapEventListener_onMapClicked",
		"SwigDirector_MapEventListener_onVectorElementClicked" };
	lcls = (*env)->NewGlobalRef(env, c);
	for (int i = 0; i < 3; i++) lmid[i] = (*env)->GetStaticMethodID(env, c, name[i], i ? "(Lcom/renvinor/ui/MapEventListener;J)V" : "(Lcom/renvinor/ui/MapEventListener;)V");
}
FN(jlong, ui_MapEventListener, new_1MapEventListener)(JNIEnv *env, jclass c) { return H(mk(LISTENER)); }
FN(void, ui_MapEventListener, MapEventListener_1director_1connect)(JNIEnv *env, jclass c, jobject j, jlong h, jboolean own, jboolean weak) {
	ME(h); if (!o->self) o->self = (*env)->NewWeakGlobalRef(env, j);
}
DEL(ui_MapEventListener, delete_1MapEventListener)
/* the click infos: x y = click position, e = click type, it = hits (a VectorElementsClickInfo is its own vector of hits) */
FN(jint, ui_MapClickInfo, MapClickInfo_1getClickType)(JNIEnv *env, jclass c, jlong h, jobject j) { return get(env, h)->e; }
FN(jlong, ui_MapClickInfo, MapClickInfo_1getClickPos)(JNIEnv *env, jclass c, jlong h, jobject j) { ME(h); return H(pos(o->x, o->y, 0)); }
FN(jint, ui_VectorElementsClickInfo, VectorElementsClickInfo_1getClickType)(JNIEnv *env, jclass c, jlong h, jobject j) { return get(env, h)->e; }
FN(jlong, ui_VectorElementsClickInfo, VectorElementsClickInfo_1getVectorElementClickInfos)(JNIEnv *env, jclass c, jlong h, jobject j) { get(env, h); return h; }
FN(jlong, wrappedcommons_VectorElementClickInfoVector, VectorElementClickInfoVector_1get)(JNIEnv *env, jclass c, jlong h, jobject j, jint i) {
	ME(h); return in(env, i, o->n) ? H(o->it[i]) : 0;
}
FN(jlong, ui_VectorElementClickInfo, VectorElementClickInfo_1getClickPos)(JNIEnv *env, jclass c, jlong h, jobject j) { ME(h); return H(pos(o->x, o->y, 0)); }
FN(jlong, ui_VectorElementClickInfo, VectorElementClickInfo_1getVectorElement)(JNIEnv *env, jclass c, jlong h, jobject j) { return H(ref(get(env, h)->a)); }

/* the map view: a = options, b = layers, c = listener; x y = focus position, v[ZOOM], v[ROT] (degrees, counter-clockwise), v[TILT] */
FN(jlong, ui_MapView, new_1MapView)(JNIEnv *env, jclass c) {
	O *o = mk(MAPVIEW); o->a = mk(OPTIONS); o->a->a = mk(PROJ); o->b = mk(LAYERS);
	return H(o);
}
DEL(ui_MapView, delete_1MapView)
FN(jlong, ui_MapView, MapView_1getOptions)(JNIEnv *env, jclass c, jlong h, jobject j) { return H(ref(get(env, h)->a)); }
FN(jlong, ui_MapView, MapView_1getLayers)(JNIEnv *env, jclass c, jlong h, jobject j) { return H(ref(get(env, h)->b)); }
FN(jfloat, ui_MapView, MapView_1getZoom)(JNIEnv *env, jclass c, jlong h, jobject j) { return get(env, h)->v[ZOOM]; }
FN(void, ui_MapView, MapView_1setMapEventListener)(JNIEnv *env, jclass c, jlong h, jobject j, jlong lh, jobject lj) {
	ME(h); O *old = o->c; o->c = ref(P(lh)); unref(old);
}
/* the target values are applied at once, and the listener hears that the map moved */
FN(void, ui_MapView, MapView_1setFocusPos)(JNIEnv *env, jclass c, jlong h, jobject j, jlong ph, jobject pj, jfloat d) {
	ME(h); setPos(env, o, ph); upcall(env, o->c, 0, NULL);
}
FN(void, ui_MapView, MapView_1zoom)(JNIEnv *env, jclass c, jlong h, jobject j, jfloat dz, jfloat d) {
	ME(h); o->v[ZOOM] = fmin(24, fmax(0, o->v[ZOOM] + dz)); upcall(env, o->c, 0, NULL);
}
FN(void, ui_MapView, MapView_1setMapRotation)(JNIEnv *env, jclass c, jlong h, jobject j, jfloat r, jfloat d) { ME(h); o->v[ROT] = r; upcall(env, o->c, 0, NULL); }
FN(void, ui_MapView, MapView_1setTilt)(JNIEnv *env, jclass c, jlong h, jobject j, jfloat t, jfloat d) { ME(h); o->v[TILT] = t; upcall(env, o->c, 0, NULL); }
FN(void, ui_MapView, MapView_1onSurfaceChanged)(JNIEnv *env, jclass c, jlong h, jobject j, jint width, jint height) { ME(h); o->v[W] = width; o->v[H] = height; }

static double segment(double x, double y, O *a, O *b) {
	double dx = b->x - a->x, dy = b->y - a->y, l = dx * dx + dy * dy, t = l > 0 ? ((x - a->x) * dx + (y - a->y) * dy) / l : 0;
	t = fmin(1, fmax(0, t));
	return hypot(x - a->x - t * dx, y - a->y - t * dy);
}
/* a click at screen pixel (sx, sy): its map position from the view state, the elements within reach, then the upcall */
static void click(JNIEnv *env, O *m, int type, double sx, double sy) {
	double mpp = 2 * M_PI * R / 256 / pow(2, m->v[ZOOM]), r = m->v[ROT] * M_PI / 180;
	double dx = (sx - m->v[W] / 2) * mpp, dy = (m->v[H] / 2 - sy) * mpp;
	O *info = mk(CLICK), *ls = m->b;
	info->e = type; info->x = m->x + dx * cos(r) - dy * sin(r); info->y = m->y + dx * sin(r) + dy * cos(r);
	for (int i = ls->n; i-- > 0;) {
		O *l = ls->it[i];
		if (l->t != VLAYER || l->e || !l->a || m->v[ZOOM] < l->v[ZMIN] || m->v[ZOOM] > l->v[ZMAX]) continue;
		for (int k = l->a->n; k-- > 0;) {
			O *e = l->a->it[k], *st = e->a ? e->a : m;
			double d = hypot(info->x - e->x, info->y - e->y), reach = st->v[SIZE];
			if (e->t == LINE) {
				d = 1e300; reach = fmax(st->v[WIDTH], st->v[CLICKW]) / 2 + 4;
				for (int p = 0; p < e->n; p++) d = fmin(d, segment(info->x, info->y, e->it[p], e->it[p + 1 < e->n ? p + 1 : p]));
			}
			if (d / mpp > reach) continue;
			O *hit = mk(ECLICK);
			hit->x = info->x; hit->y = info->y; hit->a = ref(e);
			push(info, hit);
		}
	}
	upcall(env, m->c, info->n ? 2 : 1, info);
	unref(info);
}
/* touch input: the masked MotionEvent action, the pointer count, the first two pointers and the event time in ms */
FN(void, ui_MapView, MapView_1onInputEvent)(JNIEnv *env, jclass c, jlong h, jobject j, jint action, jint n, jfloat x1, jfloat y1, jfloat x2, jfloat y2, jlong t) {
	ME(h); double *v = o->v; int type;
	switch (action) {
	case 0: v[T0] = t; v[X0] = x1; v[Y0] = y1; v[NPTR] = n; v[MOVED] = 0; break;
	case 5: v[NPTR] = fmax(v[NPTR], n); break;
	case 2: if (hypot(x1 - v[X0], y1 - v[Y0]) > 20) v[MOVED] = 1; break;
	case 3: v[MOVED] = 1; break;
	case 1:
		if (v[MOVED]) break;
		type = v[NPTR] > 1 ? CLICK_DUAL : t - v[T0] >= 400 ? CLICK_LONG
			: v[T0] - v[TUP] < 300 && hypot(v[X0] - v[XUP], v[Y0] - v[YUP]) < 50 ? CLICK_DOUBLE : CLICK_SINGLE;
		v[TUP] = type == CLICK_SINGLE ? t : -1e18; v[XUP] = v[X0]; v[YUP] = v[Y0];
		click(env, o, type, v[X0], v[Y0]);
	}
}
